package app.coupons;

import app.coupon.Coupon;

import hk.m_2;

import java.util.List;

import jo.b_2;

import tn.f_2;

/**
 * Keeps three coupon lists (unused, used and expired), each in its own store, plus couponSubject
 * for single coupons.
 */
public final class CouponCart {
    private final b_2<Coupon> couponSubject = b_2.b1();

    private final CouponListStore unusedStore = new CouponListStore();
    private final CouponListStore usedStore = new CouponListStore();
    private final CouponListStore expiredStore = new CouponListStore();

    /**
     * Clears the unused, used and expired lists, in that order.
     */
    public void clearAll() {
        clearUnusedCoupons();
        clearUsedCoupons();
        clearExpiredCoupons();
    }

    /**
     * The coupon goes to all three stores because its list is not known. Each store only replaces
     * entries with the same id and never adds the coupon.
     */
    public void updateCoupon(Coupon coupon) {
        m_2.f(coupon, "coupon");
        unusedStore.updateItem(coupon);
        usedStore.updateItem(coupon);
        expiredStore.updateItem(coupon);

        // couponSubject gets the coupon only after every store has been updated.
        couponSubject.c(coupon);
    }

    public void addUnusedCoupons(List<Coupon> items) {
        m_2.f(items, "items");
        unusedStore.addItems(items);
    }

    public void addExpiredCoupons(List<Coupon> items) {
        m_2.f(items, "items");
        expiredStore.addItems(items);
    }

    public void addUsedCoupons(List<Coupon> items) {
        m_2.f(items, "items");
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

    public f_2<List<Coupon>> unusedCoupons() {
        return unusedStore.observe();
    }

    public f_2<List<Coupon>> expiredCoupons() {
        return expiredStore.observe();
    }

    public f_2<List<Coupon>> usedCoupons() {
        return usedStore.observe();
    }

    public f_2<Coupon> observeSelectedCoupon() {
        final f_2<Coupon> observable = couponSubject.b();
        m_2.e(observable, "asObservable(...)");
        return observable;
    }
}
