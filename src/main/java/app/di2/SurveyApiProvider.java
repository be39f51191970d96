/*
 * Supplies SurveyApi to the graph. get() takes a Retrofit from retrofitProvider and passes it,
 * together with the module held since construction, to provideUeService. That method calls the
 * module's provideSurveyApi and returns the result only after Dagger's non-null check for provides
 * methods.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import survey.SurveyApi;

/**
 * Factory for SurveyApi, built by ApiServiceModule.provideSurveyApi. No result is cached, so each
 * get() asks the module again.
 */
public final class SurveyApiProvider implements Factory<SurveyApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public SurveyApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SurveyApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new SurveyApiProvider(module, retrofitProvider);
    }

    /**
     * This static method needs no factory instance. A null returned by provideSurveyApi makes
     * checkNotNullFromProvides throw, so no caller ever receives a null SurveyApi.
     */
    public static SurveyApi provideUeService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideSurveyApi(retrofit));
    }

    @Override
    public SurveyApi get() {
        return provideUeService(module, retrofitProvider.get());
    }
}
