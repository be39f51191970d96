package app.di2;

import app.features.CashbackApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for CashbackApi, built by ApiServiceModule.provideSocketApi. The ln.t_2 argument is
 * fetched on every get() and nothing is kept here.
 */
public final class YdServiceProvider implements b_2<CashbackApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public YdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static YdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new YdServiceProvider(module, provider);
    }

    public static CashbackApi provideYdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideSocketApi(retrofit));
    }

    @Override
    public CashbackApi get() {
        return provideYdService(module, provider.get());
    }
}
