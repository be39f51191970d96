package app.coupon;

import hk.m_2;

import java.util.List;

import fendanix.network.model.pagination.ItemsWithPagination;

public final class CouponsPage extends ItemsWithPagination<Coupon>
{
    @za.c_2("coupons")
    private final List<Coupon> coupons;
    
    public CouponsPage(final List<Coupon> coupons) {
        // getItems returns this same list instance, not a copy.
        m_2.f(coupons, "items");
        this.coupons = coupons;
    }
    
    @Override
    public List<Coupon> getItems() {
        return this.coupons;
    }
}
