/*
 * Declares the coupon HTTP endpoints for Retrofit: a paged coupon listing, one coupon by id, the
 * coupons for a receipt, the user's booked coupons, and booking a coupon by form post. Each call
 * returns an RxJava Observable whose response body is decoded into the type shown. The nested
 * helper forwards to getCoupons with an optional expiry filter.
 */
package app.coupon;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import dates.DateTime;

public interface CouponApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so a null expiringBefore, sort,
     * sortType, latitude or longitude drops that parameter; page is a primitive and is always
     * sent.
     */
    @retrofit2.http.GET("coupons")
    rx.Observable<CouponsPage> getCoupons(
        @Query("page") int page,
        @Query("filters[expiring_before]") DateTime expiringBefore,
        @Query("sort") String sort,
        @Query("sort_type") String sortType,
        @Query("latitude") Double latitude,
        @Query("longitude") Double longitude
    );
    @retrofit2.http.GET("coupons/{id}")
    rx.Observable<Coupon> getCoupon(
        @Path("id") long id
    );
    @retrofit2.http.GET("receipts/{receiptId}/coupons")
    rx.Observable<CouponsPage> getReceiptCoupons(
            @Path("receiptId") long receiptId
    );
    @retrofit2.http.GET("me/coupons")
    rx.Observable<BookingsPage> getMyCoupons(
            @Query("page") int page,
            @Query("sort") String sort,
            @Query("sort_type") String sortType
    );
    /**
     * The coupon id goes into a form-encoded request body as the field coupon, and the response is
     * decoded as the new ReservedCoupon.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("me/coupons")
    rx.Observable<ReservedCoupon> bookCoupon(
            @retrofit2.http.Field("coupon") long coupon
    );
    final class CouponApiDefaults {
        // Default-argument bridge: bit 2 of the mask leaves expiringBefore unset.
        public static rx.Observable getCoupons(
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
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: coupons");
            }
            // With defaults = 3, 3 & 2 is 2, so null replaces expiringBefore; with defaults = 1
            // the given value passes through, because no other bit is tested.
            return thiz.getCoupons(
                    page, (defaults & 2) != 0 ? null : expiringBefore, sort,
                    sortType, latitude, longitude);
        }

    }
}
