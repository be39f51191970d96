package app.di2;

import app.user.data.UserApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for UserApi, built by ApiServiceModule.provideUserApi. The ln.t_2 argument is fetched
 * anew on every get() and no result is kept.
 */
public final class WdServiceProvider implements b_2<UserApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public WdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new WdServiceProvider(module, provider);
    }

    public static UserApi provideWdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        return provideWdService(module, provider.get());
    }
}
