package app.di2;

import app.coupon.CouponApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for CouponApi, built by ApiServiceModule.provideHistoryApi. It keeps no instance, so
 * every get() goes back to the module.
 */
public final class ClientProvider implements b_2<CouponApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public ClientProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new ClientProvider(module, provider);
    }

    public static CouponApi provideClient(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideHistoryApi(retrofit));
    }

    @Override
    public CouponApi get() {
        // The ln.t_2 argument is fetched again on every get() and is never stored here.
        return provideClient(module, provider.get());
    }
}
