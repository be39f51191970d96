/*
 * Keeps coupons in three separate CouponListStore lists (unused, used and expired) and exposes
 * each list as an Observable. Items are appended to or cleared per category. updateCoupon replaces
 * a coupon by id across all three lists and then emits it on a separate selected-coupon stream.
 * That stream is a PublishSubject, so a subscriber sees only coupons emitted after it subscribes,
 * while the list stores replay their current list.
 */
package app.coupons;

import app.coupon.Coupon;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.subjects.PublishSubject;

import rx.Observable;

public final class CouponCart {
    private final PublishSubject<Coupon> couponSubject = PublishSubject.create();

    private final CouponListStore unusedStore = new CouponListStore();
    private final CouponListStore usedStore = new CouponListStore();
    private final CouponListStore expiredStore = new CouponListStore();

    public void clearAll() {
        clearUnusedCoupons();
        clearUsedCoupons();
        clearExpiredCoupons();
    }

    /**
     * Updates all three stores, so the caller need not know which list holds the coupon. Stores
     * with no matching id still emit a fresh copy of their list. The coupon is emitted only after
     * every store is updated.
     */
    public void updateCoupon(Coupon coupon) {
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        unusedStore.updateItem(coupon);
        usedStore.updateItem(coupon);
        expiredStore.updateItem(coupon);

        couponSubject.onNext(coupon);
    }

    public void addUnusedCoupons(List<Coupon> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        unusedStore.addItems(items);
    }

    public void addExpiredCoupons(List<Coupon> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        expiredStore.addItems(items);
    }

    public void addUsedCoupons(List<Coupon> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        usedStore.addItems(items);
    }

    public void clearUnusedCoupons() {
        unusedStore.clear();
    }

    public void clearExpiredCoupons() {
        expiredStore.clear();
    }

    public void clearUsedCoupons() {
        usedStore.clear();
    }

    public Observable<List<Coupon>> unusedCoupons() {
        return unusedStore.observe();
    }

    public Observable<List<Coupon>> expiredCoupons() {
        return expiredStore.observe();
    }

    public Observable<List<Coupon>> usedCoupons() {
        return usedStore.observe();
    }

    public Observable<Coupon> observeSelectedCoupon() {
        final Observable<Coupon> observable = couponSubject.asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }
}
