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
    public static final int getColorCompat(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, i);
    }


    /**
     * With resolveRefs true only resourceId is read, so the attribute must point to a color
     * resource. A raw color value leaves resourceId at 0 and the lookup fails.
     */
    public static final int getThemeColor(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return getColorCompat(context, typedValue.resourceId);
    }


    public static final void finishWithoutAnimation(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The transition override must follow finish() to drop the exit animation.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }


    public static final LayoutInflater layoutInflater(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    /**
     * Throws instead of returning null when the drawable cannot be loaded.
     */
    public static final Drawable requireDrawable(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }


    /**
     * A request code of -1 starts without asking for a result; any other value is passed to
     * startActivityForResult.
     */
    public static final void startActivitySafely(final Activity activity, Intent intent, final int i) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (i == -1) {
                activity.startActivity(intent);
                return;
            } else {
                activity.startActivityForResult(intent, i);
                return;
            }
        }
        // With no matching app the error goes to the default handler instead of crashing on
        // launch.
        DefaultErrorHandler.forContext(activity).call(new IllegalStateException("No application found to handle capture intent"));
    }


    /**
     * Unlike requireDrawable, this may return null.
     */
    public static final Drawable getDrawableCompat(Context $this$drawable, int resId) {
        Intrinsics.checkNotNullParameter($this$drawable, "<this>");
        return ContextCompat.getDrawable($this$drawable, resId);
    }

    public static final void showSnackbar(final View view, final int i, final boolean z) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Posted to the view's queue so it runs on the UI thread and after an attached view's
        // pending work.
        view.post(() -> showSnackbarNow(z, view, i));
    }

    private static final void showSnackbarNow(boolean $isLongDuration, View $this_snackbar, int message) {
        Intrinsics.checkNotNullParameter($this_snackbar, "$this_snackbar");
        // -1 is the library's short duration.
        Snackbar.make($this_snackbar, message, $isLongDuration ? Snackbar.LENGTH_LONG : -1).show();
    }

    public static final void showToast(final Activity activity, final int i, final boolean z) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Runs on the UI thread, so callers may be on any thread.
        activity.runOnUiThread(() -> showToastNow(z, activity, i));
    }

    public static void showToastDefault(Activity activity, int messageResId, boolean z, int i, Object obj) {
        // Default-argument bridge: when mask bit value 2 is set the toast is short, whatever z
        // holds.
        showToast(activity, messageResId, (i & 2) != 0 ? false : z);
    }

    private static final void showToastNow(boolean $isLongDuration, Activity $this_toast, int i) {
        Intrinsics.checkNotNullParameter($this_toast, "$this_toast");
        Toast.makeText($this_toast, i, $isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}
