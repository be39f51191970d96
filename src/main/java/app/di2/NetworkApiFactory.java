package app.di2;

import bank.BankApi;
import ln.t_2;
import sj.a_2;

/**
 * Supplies BankApi through provideWalletApi. Neither name matches the type returned, and the
 * retrofit is fetched on each get.
 */
public final class NetworkApiFactory implements pj.b_2<BankApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public NetworkApiFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static NetworkApiFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new NetworkApiFactory(apiServiceModule, provider);
    }

    public static BankApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (BankApi) pj.d_2.e(apiServiceModule.provideWalletApi(retrofit));
    }

    @Override
    public BankApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
