package app.di2;

import app.bonus.VideoAdsApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for VideoAdsApi, built by ApiServiceModule.provideReportApi. Each get() returns a fresh
 * module result, since no instance is stored.
 */
public final class PdServiceProvider implements b_2<VideoAdsApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public PdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new PdServiceProvider(module, provider);
    }

    public static VideoAdsApi providePdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideReportApi(retrofit));
    }

    @Override
    public VideoAdsApi get() {
        return providePdService(module, provider.get());
    }
}
