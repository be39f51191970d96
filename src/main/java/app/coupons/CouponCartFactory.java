/*
 * Dagger factory whose get() builds a new CouponCart on every call. Only the factory itself is
 * shared, created once when instance() first loads the holder class.
 */
package app.coupons;

import dagger.internal.Factory;

public final class CouponCartFactory implements Factory<CouponCart> {
    public static CouponCartFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static CouponCart create() {
        return new CouponCart();
    }

    @Override
    public CouponCart get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CouponCartFactory INSTANCE = new CouponCartFactory();
    }
}
