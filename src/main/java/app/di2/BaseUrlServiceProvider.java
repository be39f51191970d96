package app.di2;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Combines a base URL string and an existing ln.t_2 through
 * ApiServiceModule.provideScopedRetrofit. Both inputs are fetched on every get(), so a changed
 * base URL reaches only instances built after the change.
 */
public final class BaseUrlServiceProvider implements b_2<ln.t_2> {
    private final ApiServiceModule module;

    private final a_2<String> baseUrlProvider;

    private final a_2<ln.t_2> provider;

    public BaseUrlServiceProvider(ApiServiceModule module, a_2<String> baseUrlProvider,
                                  a_2<ln.t_2> provider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.provider = provider;
    }

    public static BaseUrlServiceProvider create(ApiServiceModule module,
                                                a_2<String> baseUrlProvider, a_2<ln.t_2> provider) {
        return new BaseUrlServiceProvider(module, baseUrlProvider, provider);
    }

    public static ln.t_2 provideService(ApiServiceModule instance, String baseUrl,
                                          ln.t_2 retrofit) {
        return d_2.e(instance.provideScopedRetrofit(baseUrl, retrofit));
    }

    @Override
    public ln.t_2 get() {
        return provideService(module, baseUrlProvider.get(), provider.get());
    }
}
