package app.di2;

import cashback.ActivationApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ActivationApi through provideAccountApi. The retrofit is fetched from its provider on
 * each get, and no instance is kept here.
 */
public final class AccountApiFactory implements dagger.internal.Factory<ActivationApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AccountApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static AccountApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new AccountApiFactory(apiServiceModule, provider);
    }

    public static ActivationApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return (ActivationApi) dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideAccountApi(retrofit));
    }

    @Override
    public ActivationApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
