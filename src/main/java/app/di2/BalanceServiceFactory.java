package app.di2;

import cashback.AnnouncementsApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies AnnouncementsApi through provideSettingsApi. Neither the class name nor the method name
 * matches the type returned.
 */
public final class BalanceServiceFactory implements dagger.internal.Factory<AnnouncementsApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BalanceServiceFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static BalanceServiceFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new BalanceServiceFactory(apiServiceModule, retrofitProvider);
    }

    public static AnnouncementsApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideSettingsApi(retrofit));
    }

    @Override
    public AnnouncementsApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
