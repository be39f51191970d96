/*
 * Produces the text of a coupon row's booking countdown from the reference time the binder sets.
 * It renders the whole hours left, computed by the shared expiry helper, through the holder's
 * string resources.
 */
package app.coupon.list;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;

import coupons.CouponExpiry;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class ExpiryTextFormatter implements RelativeTimeTextView.TimeFormatter {
    final CouponExpiry dateHelper;
    final AdapterDelegateViewHolder<CouponListItem.CouponItem> holder;

    @Override
    public String format(long referenceTime) {
        long hoursLeft = dateHelper.hoursUntil(referenceTime);
        // A negative hour count gives an empty string, so no expiry text is shown.
        return (int) hoursLeft >= 0
                ? holder.getString(R.string.coupons_booking_expires_in_hours_short, String.valueOf(hoursLeft))
                : "";
    }

    ExpiryTextFormatter(CouponExpiry dateHelper, AdapterDelegateViewHolder<CouponListItem.CouponItem> holder) {
        this.dateHelper = dateHelper;
        this.holder = holder;
    }
}
