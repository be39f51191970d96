package app.di2;

import android.content.Context;

import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;
import sj.a_2;

public final class PicassoFactory implements pj.b_2<Picasso> {
    private final a_2<Context> contextProvider;
    private final a_2<OkHttpClient> clientProvider;
    private final NetworkProvidersModule module;

    /**
     * The client provider comes before the context provider. Their generic types differ, so
     * swapping them would not compile.
     */
    public PicassoFactory(NetworkProvidersModule networkProvidersModule, a_2<OkHttpClient> provider, a_2<Context> provider2) {
        this.module = networkProvidersModule;
        this.clientProvider = provider;
        this.contextProvider = provider2;
    }

    public static PicassoFactory create(NetworkProvidersModule networkProvidersModule, a_2<OkHttpClient> provider, a_2<Context> provider2) {
        return new PicassoFactory(networkProvidersModule, provider, provider2);
    }

    public static Picasso provideInstance(NetworkProvidersModule networkProvidersModule, OkHttpClient okHttpClient, Context context) {
        return (Picasso) pj.d_2.e(networkProvidersModule.createPicasso(okHttpClient, context));
    }

    @Override
    public Picasso get() {
        // Fetches the client, then the context, and calls createPicasso again on every get. No
        // Picasso is kept in this factory.
        return provideInstance(this.module, this.clientProvider.get(), this.contextProvider.get());
    }
}
