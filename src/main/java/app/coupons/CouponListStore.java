package app.coupons;

import app.coupon.Coupon;

import hk.m_2;

import java.util.List;

import jo.a_2;

import tn.f_2;

import app.util2.p_2;

public final class CouponListStore {
    private final a_2<List<Coupon>> items = a_2.c1(p_2.j());

    /**
     * Every element whose id equals the item's id is replaced, not only the first one. The list
     * keeps its size and order.
     */
    private List<Coupon> replaceMatching(Coupon item, List<Coupon> items) {
        final List<Coupon> ret = p_2.I0(items);

        int i = 0;
        for (Object coupons : ret) {
            final int index = i++;
            // guards against index overflow
            if (index < 0) {
                p_2.t();
            }
            if (item.getId() == ((Coupon) coupons).getId()) {
                ret.set(index, item);
            }
        }
        return ret;
    }

    /**
     * If the store holds no value yet, p_2.j() is used in its place before the new items are
     * combined with it.
     */
    public void addItems(List<Coupon> list) {
        m_2.f(list, "list");
        List<Coupon> value = items.e1();
        if (value == null) {
            value = p_2.j();
        }
        setItems(p_2.r0(value, list));
    }

    private void setItems(List<Coupon> coupons) {
        items.c(coupons);
    }

    public void clear() {
        setItems(p_2.j());
    }

    public f_2<List<Coupon>> observe() {
        f_2<List<Coupon>> observable = items.b();
        m_2.e(observable, "asObservable(...)");
        return observable;
    }

    public void updateItem(Coupon item) {
        m_2.f(item, "item");
        setItems(replaceMatching(item, items.e1()));
    }
}
