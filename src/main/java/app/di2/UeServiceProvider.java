package app.di2;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

import survey.SurveyApi;

/**
 * Factory for SurveyApi, built by ApiServiceModule.provideChartApi. No result is cached, so each
 * get() asks the module again.
 */
public final class UeServiceProvider implements b_2<SurveyApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public UeServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UeServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new UeServiceProvider(module, provider);
    }

    public static SurveyApi provideUeService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideChartApi(retrofit));
    }

    @Override
    public SurveyApi get() {
        return provideUeService(module, provider.get());
    }
}
