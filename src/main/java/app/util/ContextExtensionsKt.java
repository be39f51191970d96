/*
 * Static helpers over Context, Activity and View for colors, drawables, inflaters, starting
 * activities and showing snackbars or toasts. The message helpers hand their work to the UI thread
 * before touching widgets. startActivitySafely reports through DefaultErrorHandler instead of
 * throwing when nothing can handle an intent.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import errors.DefaultErrorHandler;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
    public static final int getColorCompat(Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, colorRes);
    }


    public static final int getThemeColor(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the attribute is followed to its final value. resourceId is then
        // used, so the attribute must refer to a color resource rather than hold a literal color.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return getColorCompat(context, typedValue.resourceId);
    }


    public static final void finishWithoutAnimation(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.finish();
        // Called after finish so the zero animations replace the closing transition and the
        // activity disappears without animating.
        activity.overridePendingTransition(0, 0);
    }


    public static final LayoutInflater layoutInflater(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public static final Drawable requireDrawable(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Throws rather than returning null when the id has no drawable; getDrawableCompat below
        // keeps the nullable result.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }


    public static final void startActivitySafely(final Activity activity, Intent intent, final int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // resolveActivity returns null when no installed app handles the intent, and starting the
        // intent anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // A requestCode of -1 means no result is wanted; any other value starts the activity
            // for a result with that code.
            if (requestCode == -1) {
                activity.startActivity(intent);
                return;
            } else {
                activity.startActivityForResult(intent, requestCode);
                return;
            }
        }
        DefaultErrorHandler.forContext(activity).call(new IllegalStateException("No application found to handle capture intent"));
    }


    public static final Drawable getDrawableCompat(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getDrawable(context, resId);
    }

    public static final void showSnackbar(final View view, final int message, final boolean isLongDuration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Posted to the view's queue, so the snackbar is made on the UI thread after any work
        // already queued there.
        view.post(() -> showSnackbarNow(isLongDuration, view, message));
    }

    private static final void showSnackbarNow(boolean isLongDuration, View view, int message) {
        Intrinsics.checkNotNullParameter(view, "$this_snackbar");
        Snackbar.make(view, message, isLongDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public static final void showToast(final Activity activity, final int message, final boolean isLongDuration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // runOnUiThread shows the toast at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> showToastNow(isLongDuration, activity, message));
    }

    public static void showToastDefault(Activity activity, int messageResId, boolean isLongDuration, int mask, Object obj) {
        // Default-argument bridge: when mask bit value 2 is set the toast is short, whatever
        // isLongDuration holds.
        showToast(activity, messageResId, (mask & 2) != 0 ? false : isLongDuration);
    }

    private static final void showToastNow(boolean isLongDuration, Activity activity, int message) {
        Intrinsics.checkNotNullParameter(activity, "$this_toast");
        Toast.makeText(activity, message, isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}
