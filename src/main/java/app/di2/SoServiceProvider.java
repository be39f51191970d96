package app.di2;

import app.di6.b_2;
import app.di6.d_2;

import api.ProvinceApi;

import sj.a_2;

/**
 * Factory for ProvinceApi, built by ApiServiceModule.provideExchangeApi. Nothing is cached, so
 * each get() asks the module again.
 */
public final class SoServiceProvider implements b_2<ProvinceApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public SoServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SoServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new SoServiceProvider(module, provider);
    }

    public static ProvinceApi provideSoService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideExchangeApi(retrofit));
    }

    @Override
    public ProvinceApi get() {
        return provideSoService(module, provider.get());
    }
}
