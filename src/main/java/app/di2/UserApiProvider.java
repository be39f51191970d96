/*
 * Supplies UserApi to the graph. On every get() it takes a Retrofit from retrofitProvider and
 * hands it, with the module given to the constructor, to provideWdService. That method calls
 * provideUserApi and runs the result through Dagger's non-null check before returning it.
 */
package app.di2;

import app.user.data.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for UserApi, built by ApiServiceModule.provideUserApi. The retrofit2.Retrofit argument is fetched
 * anew on every get() and no result is kept.
 */
public final class UserApiProvider implements Factory<UserApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public UserApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UserApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new UserApiProvider(module, retrofitProvider);
    }

    /**
     * Usable without building a factory. If provideUserApi returns null, checkNotNullFromProvides
     * throws, so a null UserApi never reaches the code that asked for it.
     */
    public static UserApi provideWdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        return provideWdService(module, retrofitProvider.get());
    }
}
