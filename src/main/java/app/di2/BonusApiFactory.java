/*
 * Exposes ApiServiceModule.provideBonusApi as a dagger.internal.Factory; get and the static
 * provideInstance follow one path through the module.
 */
package app.di2;

import app.bonus.BonusApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies BonusApi through provideBonusApi. Neither the class name nor the method name matches
 * the type returned.
 */
public final class BonusApiFactory implements dagger.internal.Factory<BonusApi> {
    private final ApiServiceModule module;
    /**
     * A Provider rather than a Retrofit, so the lookup is put off until each get instead of
     * happening at construction.
     */
    private final Provider<Retrofit> retrofitProvider;

    public BonusApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static BonusApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new BonusApiFactory(apiServiceModule, retrofitProvider);
    }

    public static BonusApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        // A null from provideBonusApi becomes a NullPointerException here instead of reaching the
        // caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideBonusApi(retrofit));
    }

    @Override
    public BonusApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
