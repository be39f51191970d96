package app.di2;

import cashback.AnnouncementsApi;
import ln.t_2;
import sj.a_2;

/**
 * Supplies AnnouncementsApi through provideSettingsApi. Neither the class name nor the method name
 * matches the type returned.
 */
public final class BalanceServiceFactory implements pj.b_2<AnnouncementsApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public BalanceServiceFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static BalanceServiceFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new BalanceServiceFactory(apiServiceModule, provider);
    }

    public static AnnouncementsApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (AnnouncementsApi) pj.d_2.e(apiServiceModule.provideSettingsApi(retrofit));
    }

    @Override
    public AnnouncementsApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
