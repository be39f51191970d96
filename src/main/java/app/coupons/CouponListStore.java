/*
 * Holds one coupon list in a BehaviorSubject that starts as an empty list, so each subscriber
 * receives the current list at once and then every later replacement. Every change goes through
 * setItems, which emits a new list instead of mutating the one already emitted.
 */
package app.coupons;

import app.coupon.Coupon;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.subjects.BehaviorSubject;

import rx.Observable;

import kotlin.collections.CollectionsKt;

public final class CouponListStore {
    private final BehaviorSubject<List<Coupon>> items = BehaviorSubject.create(CollectionsKt.emptyList());

    /**
     * Copies the list and overwrites every element whose getId() compares == to the given coupon's
     * id, keeping positions. For example, ids [1,2,1] updated with coupon 1 put the new coupon at
     * indexes 0 and 2. With no match, the copy equals the input.
     */
    private List<Coupon> replaceMatching(Coupon item, List<Coupon> items) {
        final List<Coupon> ret = CollectionsKt.toMutableList(items);

        int i = 0;
        for (Object existing : ret) {
            final int index = i++;
            // guards against index overflow
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (item.getId() == ((Coupon) existing).getId()) {
                // set leaves the list's size unchanged, so it is allowed during this for-each
                // loop.
                ret.set(index, item);
            }
        }
        return ret;
    }

    /**
     * If the store holds no value yet, CollectionsKt.j() is used in its place before the new items are
     * combined with it.
     */
    public void addItems(List<Coupon> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<Coupon> value = items.getValue();
        if (value == null) {
            value = CollectionsKt.emptyList();
        }
        // Appends without removing duplicates: [A,B] plus [B,C] gives [A,B,B,C].
        setItems(CollectionsKt.plus(value, list));
    }

    private void setItems(List<Coupon> coupons) {
        items.onNext(coupons);
    }

    public void clear() {
        setItems(CollectionsKt.emptyList());
    }

    public Observable<List<Coupon>> observe() {
        Observable<List<Coupon>> observable = items.asObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "asObservable(...)");
        return observable;
    }

    public void updateItem(Coupon item) {
        Intrinsics.checkNotNullParameter(item, "item");
        setItems(replaceMatching(item, items.getValue()));
    }
}
