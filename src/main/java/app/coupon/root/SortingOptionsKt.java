/*
 * Maps each CouponSort to a SortingOptionModel holding a full and a short string resource id for
 * its label. The switch picks a pair of ids, and the model is built from that pair plus the
 * original sort, so the option is kept even where labels are shared.
 */
package app.coupon.root;

import com.fendanix.android.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.coupon.CouponSort;

import kotlin.Pair;

public final class SortingOptionsKt {
    public static final SortingOptionModel toSortingOptionModel(CouponSort sort) {
        Pair pair;
        Intrinsics.checkNotNullParameter(sort, "<this>");
        switch (sort) {
            // The coupon and booking name sorts share labels. COUPON_NAME_ASC and BOOKING_NAME_ASC
            // both yield the coupon-name-ascending ids, yet their models differ in option and so
            // are unequal.
            case COUPON_NAME_ASC:
            case BOOKING_NAME_ASC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_name_asc), Integer.valueOf(R.string.coupons_sort_coupon_name_asc_short));
                break;
            case COUPON_NAME_DESC:
            case BOOKING_NAME_DESC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_name_desc), Integer.valueOf(R.string.coupons_sort_coupon_name_desc_short));
                break;
            // Each date sort has its own label pair, one per field and direction.
            case BOOKING_BOOK_DATE_ASC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_booking_book_date_asc), Integer.valueOf(R.string.coupons_sort_booking_book_date_asc_short));
                break;
            case BOOKING_BOOK_DATE_DESC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_booking_book_date_desc), Integer.valueOf(R.string.coupons_sort_booking_book_date_desc_short));
                break;
            case COUPON_START_DATE_ASC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_start_date_asc), Integer.valueOf(R.string.coupons_sort_coupon_start_date_asc_short));
                break;
            case COUPON_START_DATE_DESC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_start_date_desc), Integer.valueOf(R.string.coupons_sort_coupon_start_date_desc_short));
                break;
            case COUPON_EXPIRY_DATE_ASC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_expiry_date_asc), Integer.valueOf(R.string.coupons_sort_coupon_expiry_date_asc_short));
                break;
            case COUPON_EXPIRY_DATE_DESC:
                pair = new Pair<>(Integer.valueOf(R.string.coupons_sort_coupon_expiry_date_desc), Integer.valueOf(R.string.coupons_sort_coupon_expiry_date_desc_short));
                break;
            default:
                // Reached only by a CouponSort value not listed above, such as one added to the
                // enum without a branch here.
                throw new NoWhenBranchMatchedException();
        }
        // The pair holds boxed Integers, which are unboxed through Number back to ints for the
        // model.
        return new SortingOptionModel(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), sort);
    }
}
