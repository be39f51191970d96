/*
 * Supplies VideoAdsApi to the graph. get() fetches a Retrofit from retrofitProvider and calls
 * providePdService with it and the stored module. providePdService delegates to provideVideoAdsApi
 * and returns the result only after Dagger's non-null check for provides methods.
 */
package app.di2;

import app.bonus.VideoAdsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for VideoAdsApi, built by ApiServiceModule.provideVideoAdsApi. Each get() returns a fresh
 * module result, since no instance is stored.
 */
public final class VideoAdsApiProvider implements Factory<VideoAdsApi> {
    private final ApiServiceModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public VideoAdsApiProvider(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static VideoAdsApiProvider create(ApiServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new VideoAdsApiProvider(module, retrofitProvider);
    }

    /**
     * A static entry point that needs no instance of this factory. A null from provideVideoAdsApi
     * causes checkNotNullFromProvides to throw instead of the null being handed on.
     */
    public static VideoAdsApi providePdService(ApiServiceModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoAdsApi(retrofit));
    }

    @Override
    public VideoAdsApi get() {
        return providePdService(module, retrofitProvider.get());
    }
}
