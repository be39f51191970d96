/*
 * Wraps ApiServiceModule.provideAnnouncementsApi as a dagger.internal.Factory; create and the
 * public constructor do the same wiring of the module and a Retrofit provider.
 */
package app.di2;

import cashback.AnnouncementsApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies AnnouncementsApi through provideAnnouncementsApi. Neither the class name nor the method name
 * matches the type returned.
 */
public final class AnnouncementsApiFactory implements dagger.internal.Factory<AnnouncementsApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AnnouncementsApiFactory(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static AnnouncementsApiFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> retrofitProvider) {
        return new AnnouncementsApiFactory(apiServiceModule, retrofitProvider);
    }

    /**
     * Runs the module method without a provider; a null result ends in a NullPointerException from
     * checkNotNullFromProvides, so a null is never returned.
     */
    public static AnnouncementsApi provideInstance(ApiServiceModule apiServiceModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiServiceModule.provideAnnouncementsApi(retrofit));
    }

    @Override
    public AnnouncementsApi get() {
        // Each call makes one Retrofit lookup and then one module call, in that order.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
