/*
 * Builds the display settings for one coupon list from the CouponFilter stored in a fragment's
 * arguments. newInstance writes the filter into a new CouponListFragment's arguments under a
 * private key, and createConfig reads it back from that same key. Each filter yields its
 * empty-state title and message resources, the sort options the list offers, and the sort applied
 * first.
 */
package app.coupon.root

import android.os.Bundle
import androidx.annotation.StringRes
import app.coupon.CouponSort
import app.util.withArguments
import com.fendanix.android.R

class CouponListArgs {

    /**
     * Per-filter settings for one list. In every branch below, defaultSorting is one of the
     * entries in sorting.
     */
    class CouponListConfig(
        val category: CouponFilter,
        @StringRes val emptyTitle: Int,
        @StringRes val emptyMessage: Int,
        val sorting:List<CouponSort>,
        val defaultSorting:CouponSort
    )

    fun createConfig(arguments:Bundle):CouponListConfig{
        /**
         * The cast throws if the bundle has no CouponFilter under ARG_FILTER, so arguments must
         * come from newInstance.
         */
        val coupon  = arguments.getSerializable(ARG_FILTER) as CouponFilter

        /**
         * Used as an expression with no else branch, so a new CouponFilter value stops this from
         * compiling until it gets its own branch.
         */
        return when(coupon){
                CouponFilter.ALL -> CouponListConfig(CouponFilter.ALL,
                    R.string.coupons_empty_1_available,
                    R.string.coupons_empty_2_available,
                    sorting = listOf(CouponSort.COUPON_NAME_ASC,
                        CouponSort.COUPON_NAME_DESC,
                        CouponSort.COUPON_START_DATE_ASC,
                        CouponSort.COUPON_START_DATE_DESC
                    ),
                    CouponSort.COUPON_START_DATE_DESC
                )
                CouponFilter.EXPIRING -> CouponListConfig(CouponFilter.EXPIRING,
                    R.string.coupons_empty_1_expiring,
                    R.string.coupons_empty_2_expiring,
                    sorting = listOf(CouponSort.COUPON_NAME_ASC,
                        CouponSort.COUPON_NAME_DESC,
                        CouponSort.COUPON_EXPIRY_DATE_ASC,
                        CouponSort.COUPON_EXPIRY_DATE_DESC),
                    defaultSorting = CouponSort.COUPON_EXPIRY_DATE_ASC)
                // Booked coupons are sorted by booking name and book date instead of coupon
                // fields. The default is descending book date.
                CouponFilter.BOOKED -> CouponListConfig(CouponFilter.BOOKED,
                    R.string.coupons_empty_1_booked,
                    R.string.coupons_empty_2_booked,
                    sorting = listOf(
                        CouponSort.BOOKING_NAME_ASC,
                        CouponSort.BOOKING_NAME_DESC,
                        CouponSort.BOOKING_BOOK_DATE_ASC,
                        CouponSort.BOOKING_BOOK_DATE_DESC),
                    defaultSorting = CouponSort.BOOKING_BOOK_DATE_DESC)
        }
    }


    companion object {

        /**
         * The filter travels as a Serializable in the arguments, so the fragment can rebuild its
         * config from requireArguments() after being recreated.
         */
        fun newInstance(filter: CouponFilter) = CouponListFragment().withArguments {
            putSerializable(ARG_FILTER, filter)
        }

        private const val ARG_FILTER = "filter_arg"
    }
}
