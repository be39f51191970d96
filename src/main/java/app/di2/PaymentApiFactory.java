package app.di2;

import ln.t_2;
import api.BalanceApi;
import sj.a_2;

/**
 * Supplies BalanceApi through provideTokenApi. The class name and method name differ from the type
 * returned, so match by type.
 */
public final class PaymentApiFactory implements pj.b_2<BalanceApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public PaymentApiFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static PaymentApiFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new PaymentApiFactory(apiServiceModule, provider);
    }

    public static BalanceApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (BalanceApi) pj.d_2.e(apiServiceModule.provideTokenApi(retrofit));
    }

    @Override
    public BalanceApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
