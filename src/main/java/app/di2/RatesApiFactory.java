package app.di2;

import config.ConfigsWrapper;
import ln.t_2;
import sj.a_2;

/**
 * Supplies ConfigsWrapper through provideRatesApi. The type returned differs from both names, and
 * the retrofit is fetched from its provider on each get.
 */
public final class RatesApiFactory implements pj.b_2<ConfigsWrapper> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public RatesApiFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static RatesApiFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new RatesApiFactory(apiServiceModule, provider);
    }

    public static ConfigsWrapper provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (ConfigsWrapper) pj.d_2.e(apiServiceModule.provideRatesApi(retrofit));
    }

    @Override
    public ConfigsWrapper get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
