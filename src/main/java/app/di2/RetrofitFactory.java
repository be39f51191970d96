package app.di2;

import ln.t_2;
import okhttp3.OkHttpClient;
import sj.a_2;

/**
 * Joins a t_2.b_2 builder and an OkHttpClient through buildApiService. Each get fetches both
 * again, builder first. Every provide method in ApiServiceModule takes the resulting t_2.
 */
public final class RetrofitFactory implements pj.b_2<t_2> {
    private final a_2<t_2.b_2> builderProvider;
    private final a_2<OkHttpClient> clientProvider;
    private final NetworkProvidersModule module;

    public RetrofitFactory(NetworkProvidersModule networkProvidersModule, a_2<t_2.b_2> provider, a_2<OkHttpClient> provider2) {
        this.module = networkProvidersModule;
        this.builderProvider = provider;
        this.clientProvider = provider2;
    }

    public static RetrofitFactory create(NetworkProvidersModule networkProvidersModule, a_2<t_2.b_2> provider, a_2<OkHttpClient> provider2) {
        return new RetrofitFactory(networkProvidersModule, provider, provider2);
    }

    public static t_2 provideInstance(NetworkProvidersModule networkProvidersModule, t_2.b_2 builder, OkHttpClient okHttpClient) {
        return (t_2) pj.d_2.e(networkProvidersModule.buildApiService(builder, okHttpClient));
    }

    @Override
    public t_2 get() {
        return provideInstance(this.module, this.builderProvider.get(), this.clientProvider.get());
    }
}
