package app.di2;

import cashback.NotificationsApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for NotificationsApi, built by ApiServiceModule.provideOrderApi. Every get() fetches the
 * ln.t_2 argument again and keeps no result.
 */
public final class OdServiceProvider implements b_2<NotificationsApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public OdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new OdServiceProvider(module, provider);
    }

    public static NotificationsApi provideOdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideOrderApi(retrofit));
    }

    @Override
    public NotificationsApi get() {
        return provideOdService(module, provider.get());
    }
}
