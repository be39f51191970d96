package app.di2;

import app.json.CashoutApi;
import ln.t_2;
import sj.a_2;

/**
 * Supplies CashoutApi through provideBalanceApi, not BalanceApi. PaymentApiFactory is the one that
 * returns BalanceApi.
 */
public final class BalanceApiFactory implements pj.b_2<CashoutApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public BalanceApiFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static BalanceApiFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new BalanceApiFactory(apiServiceModule, provider);
    }

    public static CashoutApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (CashoutApi) pj.d_2.e(apiServiceModule.provideBalanceApi(retrofit));
    }

    @Override
    public CashoutApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
