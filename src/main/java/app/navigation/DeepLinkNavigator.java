/*
 * Reminder callback that sends the user to a coupon through the deep-link proxy activity.
 */
package app.navigation;

import android.content.Context;

import app.survey3.ReminderCallback;

import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkNavigator implements ReminderCallback {
    @Override
    public void onReminder(Context context, long couponId, String couponName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(couponName, "couponName");
        // Only the coupon id is forwarded, and couponName is null-checked but not used.
        DeepLinkProxyActivity.coupon(context, new DeepLinkProxyActivity.CouponParam(couponId, true));
    }
}
