package app.di2;

import com.google.gson.Gson;
import ln.t_2;
import sj.a_2;

/**
 * Supplies t_2.b_2 from createApiBuilder, using the Gson fetched on each get.
 * HttpClientProviderFactory and RetrofitFactory take this type as input.
 */
public final class RetrofitBuilderFactory implements pj.b_2<t_2.b_2> {
    private final a_2<Gson> gsonProvider;
    private final NetworkProvidersModule module;

    public RetrofitBuilderFactory(NetworkProvidersModule networkProvidersModule, a_2<Gson> provider) {
        this.module = networkProvidersModule;
        this.gsonProvider = provider;
    }

    public static RetrofitBuilderFactory create(NetworkProvidersModule networkProvidersModule, a_2<Gson> provider) {
        return new RetrofitBuilderFactory(networkProvidersModule, provider);
    }

    public static t_2.b_2 provideInstance(NetworkProvidersModule networkProvidersModule, Gson gson) {
        return (t_2.b_2) pj.d_2.e(networkProvidersModule.createApiBuilder(gson));
    }

    @Override
    public t_2.b_2 get() {
        return provideInstance(this.module, this.gsonProvider.get());
    }
}
