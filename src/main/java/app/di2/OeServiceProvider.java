package app.di2;

import app.nortetro.api.NortetroService;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for NortetroService, built by ApiServiceModule.provideAlertApi. Every get() fetches
 * the ln.t_2 argument again and holds no instance.
 */
public final class OeServiceProvider implements b_2<NortetroService> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public OeServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OeServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new OeServiceProvider(module, provider);
    }

    public static NortetroService provideOeService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideAlertApi(retrofit));
    }

    @Override
    public NortetroService get() {
        return provideOeService(module, provider.get());
    }
}
