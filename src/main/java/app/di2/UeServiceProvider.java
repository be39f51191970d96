package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import survey.SurveyApi;

/**
 * Factory for SurveyApi, built by ApiServiceModule.provideChartApi. No result is cached, so each
 * get() asks the module again.
 */
public final class UeServiceProvider implements Factory<SurveyApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public UeServiceProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UeServiceProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new UeServiceProvider(module, retrofitProvider);
    }

    public static SurveyApi provideUeService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideChartApi(retrofit));
    }

    @Override
    public SurveyApi get() {
        return provideUeService(module, retrofitProvider.get());
    }
}
