package app.di2;

import retrofit2.Retrofit;
import api.BalanceApi;
import javax.inject.Provider;

/**
 * Supplies BalanceApi through provideTokenApi. The class name and method name differ from the type
 * returned, so match by type.
 */
public final class PaymentApiFactory implements dagger.internal.Factory<BalanceApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PaymentApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new PaymentApiFactory(apiServiceModule, retrofitProvider);
    }

    public static BalanceApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideTokenApi(retrofit));
    }

    @Override
    public BalanceApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
