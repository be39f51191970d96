package app.di2;

import app.user.data.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for UserApi, built by ApiServiceModule.provideUserApi. The retrofit2.Retrofit argument is fetched
 * anew on every get() and no result is kept.
 */
public final class WdServiceProvider implements Factory<UserApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> provider;

    public WdServiceProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WdServiceProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> provider) {
        return new WdServiceProvider(module, provider);
    }

    public static UserApi provideWdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        return provideWdService(module, provider.get());
    }
}
