/*
 * Feeds a Retrofit from its provider into ApiServiceModule.provideBankApi on each get and returns
 * the module's result unchanged unless that result is null.
 */
package app.di2;

import bank.BankApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies BankApi through provideBankApi. Neither name matches the type returned, and the
 * retrofit is fetched on each get.
 */
public final class BankApiFactory implements dagger.internal.Factory<BankApi> {
    /**
     * Held only to call provideBankApi; whatever the module holds decides what it returns.
     */
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BankApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static BankApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new BankApiFactory(apiServiceModule, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides turns a null from provideBankApi into a NullPointerException, so
     * get never yields null.
     */
    public static BankApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBankApi(retrofit));
    }

    @Override
    public BankApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
