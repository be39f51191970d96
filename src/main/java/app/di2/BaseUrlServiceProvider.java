package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Combines a base URL string and an existing retrofit2.Retrofit through
 * ApiServiceModule.provideScopedRetrofit. Both inputs are fetched on every get(), so a changed
 * base URL reaches only instances built after the change.
 */
public final class BaseUrlServiceProvider implements Factory<retrofit2.Retrofit> {
    private final ApiServiceModule module;

    private final Provider<String> baseUrlProvider;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public BaseUrlServiceProvider(ApiServiceModule module, Provider<String> baseUrlProvider,
                                  Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static BaseUrlServiceProvider create(ApiServiceModule module,
                                                Provider<String> baseUrlProvider, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new BaseUrlServiceProvider(module, baseUrlProvider, retrofitProvider);
    }

    public static retrofit2.Retrofit provideService(ApiServiceModule instance, String baseUrl,
                                          retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideScopedRetrofit(baseUrl, retrofit));
    }

    @Override
    public retrofit2.Retrofit get() {
        return provideService(module, baseUrlProvider.get(), retrofitProvider.get());
    }
}
