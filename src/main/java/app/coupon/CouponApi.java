package app.coupon;

import on.o_2;
import on.s_2;
import on.t_2;

import dates.DateTime;

public interface CouponApi {
    @on.f_2("coupons")
    tn.f_2<CouponsPage> getCoupons(
        @t_2("page") int page,
        @t_2("filters[expiring_before]") DateTime expiringBefore,
        @t_2("sort") String sort,
        @t_2("sort_type") String sortType,
        @t_2("latitude") Double latitude,
        @t_2("longitude") Double longitude
    );
    @on.f_2("coupons/{id}")
    tn.f_2<Coupon> getCoupon(
        @s_2("id") long id
    );
    @on.f_2("receipts/{receiptId}/coupons")
    tn.f_2<CouponsPage> getReceiptCoupons(
            @s_2("receiptId") long receiptId
    );
    @on.f_2("me/coupons")
    tn.f_2<BookingsPage> getMyCoupons(
            @t_2("page") int page,
            @t_2("sort") String sort,
            @t_2("sort_type") String sortType
    );
    @on.e_2
    @o_2("me/coupons")
    tn.f_2<ReservedCoupon> bookCoupon(
            @on.c_2("coupon") long coupon
    );
    /**
     * Static entry point for calling getCoupons with a bitmask of defaulted arguments. The object
     * argument must be null.
     */
    final class CouponApiDefaults {
        // Default-argument bridge: bit 2 of the mask leaves expiringBefore unset.
        public static tn.f_2 getCoupons(
                        CouponApi thiz,
                        int page,
                        DateTime expiringBefore,
                        String sort,
                        String sortType,
                        Double latitude,
                        Double longitude,
                        int defaults,
                        Object object
                ) {
            // A non-null object always throws, whatever the mask holds.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: coupons");
            }
            // Only the value 2 in the mask is tested. With defaults 3, only expiringBefore becomes
            // null; with defaults 0, every argument is forwarded unchanged.
            return thiz.getCoupons(
                    page, (defaults & 2) != 0 ? null : expiringBefore, sort,
                    sortType, latitude, longitude);
        }

    }
}
