/*
 * Tells the list differ whether an old and a new row are the same entry and whether its content
 * changed.
 */
package app.coupon.list;

import androidx.recyclerview.widget.DiffUtil;

public final class CouponDiffCallback extends DiffUtil.ItemCallback<CouponListItem> {

    @Override
    public boolean areItemsTheSame(CouponListItem oldItem, CouponListItem newItem) {
        // Rows of different subclasses never match, so a coupon row is never treated as the
        // sorting header.
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        if (newItem instanceof CouponListItem.CouponItem) {
            // Coupon rows are the same entry when their coupon ids match, even if other fields
            // changed.
            return ((CouponListItem.CouponItem) newItem).getCoupon().getId()
                    == ((CouponListItem.CouponItem) oldItem).getCoupon().getId();
        }
        // Any two sorting items count as the same entry, so a new sort option updates the header
        // in place; areContentsTheSame then reports the change through the model's equals.
        return true;
    }

    @Override
    public boolean areContentsTheSame(CouponListItem oldItem, CouponListItem newItem) {
        return oldItem.equals(newItem);
    }
}
