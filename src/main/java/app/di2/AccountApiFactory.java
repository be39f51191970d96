package app.di2;

import cashback.ActivationApi;
import ln.t_2;
import sj.a_2;

/**
 * Supplies ActivationApi through provideAccountApi. The retrofit is fetched from its provider on
 * each get, and no instance is kept here.
 */
public final class AccountApiFactory implements pj.b_2<ActivationApi> {
    private final ApiServiceModule module;
    private final a_2<t_2> retrofitProvider;

    public AccountApiFactory(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        this.module = apiServiceModule;
        this.retrofitProvider = provider;
    }

    public static AccountApiFactory create(ApiServiceModule apiServiceModule, a_2<t_2> provider) {
        return new AccountApiFactory(apiServiceModule, provider);
    }

    public static ActivationApi provideInstance(ApiServiceModule apiServiceModule, t_2 retrofit) {
        return (ActivationApi) pj.d_2.e(apiServiceModule.provideAccountApi(retrofit));
    }

    @Override
    public ActivationApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
