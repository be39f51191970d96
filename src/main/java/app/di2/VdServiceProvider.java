package app.di2;

import app.nortera.PanelApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for PanelApi, built by ApiServiceModule.provideTickerApi. No instance is held, so each
 * get() returns whatever the module builds then.
 */
public final class VdServiceProvider implements b_2<PanelApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public VdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static VdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new VdServiceProvider(module, provider);
    }

    public static PanelApi provideVdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideTickerApi(retrofit));
    }

    @Override
    public PanelApi get() {
        return provideVdService(module, provider.get());
    }
}
