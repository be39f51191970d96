/*
 * Small view and formatting helpers that forward to BindingUtils, NumberFormatter and
 * DefaultErrorHandler, plus a dialog view lookup and a visibility toggle.
 */
package app.util;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.databinding.BindingUtils;
import errors.DefaultErrorHandler;
import app.helpers.NumberFormatter;
import app.model.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UiExtensionsKt {
    public static final void setTextAppearanceRes(TextView view, int textAppearance) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passes the value to BindingUtils.tintCompoundDrawables as its second argument; no text
        // appearance is applied here.
        BindingUtils.tintCompoundDrawables(view, textAppearance);
    }

    public static final String formatCurrency(Currency currency, double amount) {
        Intrinsics.checkNotNullParameter(currency, "<this>");
        // Formatting is left to NumberFormatter, and a null result throws here.
        String format = NumberFormatter.format(currency, amount);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }


    public static final Spanned fromHtml(String html) {
        Intrinsics.checkNotNullParameter(html, "<this>");
        Spanned fromHtml = BindingUtils.fromHtml(html);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
        return fromHtml;
    }

    /**
     * Each call builds a new handler that captures context and forwards any Throwable to
     * DefaultErrorHandler for it, the same work ContextErrorHandler does.
     */
    public static final Function1<Throwable, Unit> errorHandler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        class ErrorHandlerFunction extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public ErrorHandlerFunction() {
                super(1);
            }

            @Override
            public Unit invoke(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "it");
                DefaultErrorHandler.forContext(context).call(th);
                return Unit.INSTANCE;
            }
        }
        return new ErrorHandlerFunction();
    }

    public static final <T extends View> T findViewOrThrow(AppCompatDialog dialog, int id) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        View v = dialog.findViewById(id);
        if (v != null) {
            // The cast is unchecked, so a view of another type fails with ClassCastException where
            // the caller uses it.
            return (T) v;
        }
        // Thrown when the id is not in the dialog's layout.
        throw new IllegalStateException("View can't be null");
    }


    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE is used rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
