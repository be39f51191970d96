/*
 * Serves coupon data by combining the remote coupon API with a local coupon cart, returning Rx
 * streams. The three paged fetches each take a server page and store its coupons into one of the
 * cart's lists, clearing that list when page is 1. They then emit only the page's offset and
 * limit, and the coupons are read back through the getters. Booking a coupon records an analytics
 * event, attaches the reservation to the coupon and writes it back to the cart. The booking and
 * paged streams each start with Loading and report errors as a Failure value rather than an error
 * signal.
 */
package app.coupon;

import android.location.Location;

import app.util.ResultExtensionsKt;

import dates.DateTime;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.result.Resource;
import app.result.Result;

import location.LocationStore;

import kotlin.Unit;

public final class CouponRepository {
    public static final Companion Companion = new Companion(null);

    /**
     * Read synchronously inside the location-based fetches when they are called, not when their
     * stream is subscribed.
     */
    private final LocationStore locationStore;
    private final CouponApi couponApi;
    /**
     * Shared cache: the paged fetches and the booking write into it through doOnNext steps, and
     * the getters expose its lists.
     */
    private final app.coupons.CouponCart couponCache;

    public CouponRepository(CouponApi couponApi, app.coupons.CouponCart couponCache, LocationStore locationStore) {
        Intrinsics.checkNotNullParameter(couponApi, "couponApi");
        Intrinsics.checkNotNullParameter(couponCache, "couponCache");
        Intrinsics.checkNotNullParameter(locationStore, "locationStore");
        this.couponApi = couponApi;
        this.couponCache = couponCache;
        this.locationStore = locationStore;
    }

    /**
     * This and each helper below adapt a Function1 for use inside an Rx lambda. The function must
     * be non-null (the check reports it as "$tmp0"), it is invoked with the stream value, and any
     * result is cast to the type that step emits.
     */
    private static final void consumeCouponSaved(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(value);
    }

    private static final Coupon mapToCoupon(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Coupon) mapper.invoke(value);
    }

    private static final Result mapCouponWrapped(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final Result mapCouponError(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final CouponsPage mapItemsList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CouponsPage) mapper.invoke(value);
    }

    private static final void consumeItemsList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(value);
    }

    private static final PageWindow mapPagination(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PageWindow) mapper.invoke(value);
    }

    private static final Result wrapPageSuccess(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final Result wrapPageError(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final void consumeItemsReplace(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(value);
    }

    private static final PageWindow mapPaginationNext(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PageWindow) mapper.invoke(value);
    }

    private static final Result wrapPageSuccessNext(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final Result wrapPageErrorNext(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final void consumeItemsFirst(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(value);
    }

    private static final PageWindow mapPaginationFirst(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PageWindow) mapper.invoke(value);
    }

    private static final Result wrapSuccessFirst(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final Result wrapErrorFirst(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (Result) mapper.invoke(value);
    }

    private static final void consumeTrackEvent(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        mapper.invoke(value);
    }

    // Gives the page handlers access to the cache.
    public static final app.coupons.CouponCart getCouponCache(CouponRepository repository) {
        return repository.couponCache;
    }

    /**
     * Only the cart is touched; streams already built keep running and can write into it again.
     */
    public final void clearCache() {
        this.couponCache.clearAll();
    }

    /**
     * Neither caches nor emits Loading, unlike the booking fetch; the API stream is converted to
     * Resource by the shared toResult extension.
     */
    public final rx.Observable<Resource<Coupon>> fetchOptionalCoupon(long couponId) {
        return ResultExtensionsKt.toResult(couponApi.getCoupon(couponId));
    }

    /**
     * Returned as-is from the API, with nothing stored in the cart and no Loading or error
     * wrapping.
     */
    public final rx.Observable<CouponsPage> fetchReceiptCoupons(long receiptId) {
        return couponApi.getReceiptCoupons(receiptId);
    }

    /**
     * Reads the cart's unused list, which fetchCouponsByLocation fills through PageItemsHandler.
     */
    public final rx.Observable<List<Coupon>> getSavedCoupons() {
        return this.couponCache.unusedCoupons();
    }

    /**
     * Reads the used list, filled by fetchCoupons through PageItemsAppender.
     */
    public final rx.Observable<List<Coupon>> getUsedCoupons() {
        return this.couponCache.usedCoupons();
    }

    /**
     * Reads the expired list, filled by fetchNearbyCoupons through PageItemsReplacer.
     */
    public final rx.Observable<List<Coupon>> getExpiredCoupons() {
        return this.couponCache.expiredCoupons();
    }

    public final rx.Observable<Coupon> getCachedCoupon() {
        return this.couponCache.observeSelectedCoupon();
    }

    public final rx.Observable<Result<Coupon>> fetchCouponDetail(Coupon coupon) {
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        // Only the id is sent; the tracker still uses the coupon itself for its name.
        rx.Observable booking = this.couponApi.bookCoupon(coupon.getId());
        Function1 tracker = new CouponViewTracker(coupon);
        // Local class, so it can reach the repository's cart; it stores the mapped coupon, booking
        // included, via updateCoupon.
        final class CouponSaver extends Lambda<Unit> implements Function1<Coupon, Unit> {
            CouponSaver() {
                super(1);
            }

            public final void saveCoupon(Coupon bookedCoupon) {
                app.coupons.CouponCart couponCart = getCouponCache(CouponRepository.this);
                // A null mapped coupon throws here and reaches the stream's onErrorReturn as a
                // Failure.
                Intrinsics.checkNotNull(bookedCoupon);
                couponCart.updateCoupon(bookedCoupon);
            }

            @Override
            public Unit invoke(Coupon bookedCoupon) {
                saveCoupon(bookedCoupon);
                return Unit.INSTANCE;
            }
        }
        Function1 saver = new CouponSaver();
        // Order matters. Tracking runs on the raw response before mapping, so the event is logged
        // even if a later step fails. The cart write finishes before Success is emitted. Any error
        // from booking, mapping or saving becomes a single Failure after Loading.
        rx.Observable<Result<Coupon>> result = booking.doOnNext(value -> consumeTrackEvent(tracker, value)).map(value -> mapToCoupon(CouponMapper.instance, value)).doOnNext(value -> consumeCouponSaved(saver, value)).map(value -> mapCouponWrapped(CouponSuccessWrapper.instance, value)).onErrorReturn(value -> mapCouponError(CouponErrorWrapper.instance, value)).startWith(new Result.Loading());
        Intrinsics.checkNotNullExpressionValue(result, "startWith(...)");
        return result;
    }

    /**
     * One page of the caller's bookings; page 1 replaces the cache's expired list and later pages
     * append to it.
     */
    public final rx.Observable<Result<PageWindow>> fetchCoupons(int page, CouponSort sort) {
        // Unlike the other two paged fetches, this server call returns reservations, so
        // ItemsMapper first turns them into coupons; sort supplies both the sort field and its
        // type.
        Intrinsics.checkNotNullParameter(sort, "sort");
        rx.Observable observableMyCoupons = this.couponApi.getMyCoupons(page, sort.getSort(), sort.getType());
        Function1 itemsMapper = ItemsMapper.instance;
        rx.Observable pages = observableMyCoupons.map(value -> mapItemsList(itemsMapper, value));
        // PageItemsAppender stores into the cart's used list; page 1 clears it first, and later
        // pages add on.
        Function1 itemsConsumer = new PageItemsAppender(page, this);
        rx.Observable items = pages.doOnNext(value -> consumeItemsList(itemsConsumer, value));
        Function1 paginationMapper = AppendPaginationMapper.instance;
        // Only offset and limit leave the stream; callers read the coupons through getUsedCoupons.
        rx.Observable pagination = items.map(value -> mapPagination(paginationMapper, value));
        Function1 successWrapper = AppendSuccessWrapper.instance;
        rx.Observable wrapped = pagination.map(value -> wrapPageSuccess(successWrapper, value));
        Function1 errorWrapper = AppendErrorWrapper.instance;
        // onErrorReturn sits after every step, so API, mapping and cache errors alike end the
        // stream with one Failure. A subscriber sees Loading, then either Success or Failure.
        rx.Observable<Result<PageWindow>> result = wrapped.onErrorReturn(value -> wrapPageError(errorWrapper, value)).startWith(new Result.Loading());
        Intrinsics.checkNotNullExpressionValue(result, "startWith(...)");
        return result;
    }

    /**
     * One page with an expiry argument seven days from now; page 1 replaces the cache's used list
     * and later pages append to it.
     */
    public final rx.Observable<Result<PageWindow>> fetchNearbyCoupons(int page, CouponSort sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        Calendar calendar = Calendar.getInstance();
        // Calendar field 5 is the day of the month, and adding 7 rolls across months: the 28th of
        // a 30-day month becomes the 5th of the next, with the time of day kept.
        calendar.add(5, 7);

        Date date = calendar.getTime();
        // Both the date and the location are taken when the method runs, so a stream subscribed
        // later still sends these values.
        DateTime expiresAt = new DateTime(date);
        Location location = this.locationStore.getLocation();
        // A coordinate equal to 0.0 is sent as null while the other one is kept: latitude 0.0 with
        // longitude 13.4 sends null and 13.4. The API here emits coupon pages directly, so there
        // is no ItemsMapper step.
        rx.Observable observableCoupons = this.couponApi.getCoupons(page, expiresAt, sort.getSort(), sort.getType(), 0.0d == location.getLatitude() ? null : location.getLatitude(), 0.0d == location.getLongitude() ? null : location.getLongitude());
        // PageItemsReplacer writes into the expired list, the one getExpiredCoupons returns; page
        // 1 clears it first.
        Function1 itemsConsumer = new PageItemsReplacer(page, this);
        rx.Observable stored = observableCoupons.doOnNext(value -> consumeItemsReplace(itemsConsumer, value));
        Function1 paginationMapper = ReplacePaginationMapper.instance;
        rx.Observable pagination = stored.map(value -> mapPaginationNext(paginationMapper, value));
        Function1 successWrapper = ReplaceSuccessWrapper.instance;
        rx.Observable wrapped = pagination.map(value -> wrapPageSuccessNext(successWrapper, value));
        Function1 errorWrapper = ReplaceErrorWrapper.instance;
        // Same shape as fetchCoupons: caching happens before the Success value, and any error
        // becomes Failure after Loading.
        rx.Observable<Result<PageWindow>> result = wrapped.onErrorReturn(value -> wrapPageErrorNext(errorWrapper, value)).startWith(new Result.Loading());
        Intrinsics.checkNotNullExpressionValue(result, "startWith(...)");
        return result;
    }

    /**
     * One page for the stored location; page 1 replaces the cache's unused list and later pages
     * append to it.
     */
    public final rx.Observable<Result<PageWindow>> fetchCouponsByLocation(int page, CouponSort sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        Location location = this.locationStore.getLocation();
        // Mask 2 makes CouponApiDefaults.getCoupons apply the declared default for the second argument, the
        // expiry, instead of the null given. Coordinates follow the same 0.0-to-null rule.
        rx.Observable observableCoupons = CouponApi.CouponApiDefaults.getCoupons(this.couponApi, page, null, sort.getSort(), sort.getType(), 0.0d == location.getLatitude() ? null : location.getLatitude(), 0.0d == location.getLongitude() ? null : location.getLongitude(), 2, null);
        // PageItemsHandler writes into the unused list behind getSavedCoupons; page 1 clears it
        // first.
        Function1 itemsConsumer = new PageItemsHandler(page, this);
        rx.Observable items = observableCoupons.doOnNext(value -> consumeItemsFirst(itemsConsumer, value));
        Function1 paginationMapper = PaginationMapper.instance;
        rx.Observable pagination = items.map(value -> mapPaginationFirst(paginationMapper, value));
        Function1 successWrapper = SuccessWrapper.instance;
        rx.Observable wrapped = pagination.map(value -> wrapSuccessFirst(successWrapper, value));
        Function1 errorWrapper = ErrorWrapper.instance;
        // Emits Loading, then a Success holding each page's offset and limit, or a Failure for any
        // error from the API, the cache write or mapping.
        rx.Observable<Result<PageWindow>> result = wrapped.onErrorReturn(value -> wrapErrorFirst(errorWrapper, value)).startWith(new Result.Loading());
        Intrinsics.checkNotNullExpressionValue(result, "startWith(...)");
        return result;
    }

    /**
     * Has no members; the public constructor ignores its marker argument and calls the private
     * one, which is how the Companion field is created with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
