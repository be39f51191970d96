package app.di2;

import bonus.BonusApi;
import ln.t_2;
import sj.a_2;

/**
 * Supplies BonusApi through provideCacheApi. Neither the class name nor the method name matches
 * the type returned.
 */
public final class CacheServiceFactory implements pj.b_2<BonusApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public CacheServiceFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static CacheServiceFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new CacheServiceFactory(apiServiceModule, provider);
    }

    public static BonusApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (BonusApi) pj.d_2.e(apiServiceModule.provideCacheApi(retrofit));
    }

    @Override
    public BonusApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
