/*
 * Supplies a Picasso instance from NetworkProvidersModule.createPicasso, which receives an
 * OkHttpClient and an Android Context taken from their providers on each get. A null result throws
 * NullPointerException from checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;

import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class PicassoFactory implements dagger.internal.Factory<Picasso> {
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final NetworkProvidersModule module;

    public PicassoFactory(NetworkProvidersModule networkProvidersModule, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        this.module = networkProvidersModule;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
    }

    public static PicassoFactory create(NetworkProvidersModule networkProvidersModule, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        return new PicassoFactory(networkProvidersModule, clientProvider, contextProvider);
    }

    /**
     * The argument order is client, then context, the same as in create and the constructor. The
     * two differ in type, so a mix-up would not compile.
     */
    public static Picasso provideInstance(NetworkProvidersModule networkProvidersModule, OkHttpClient okHttpClient, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkProvidersModule.createPicasso(okHttpClient, context));
    }

    @Override
    public Picasso get() {
        // The client provider is called before the context provider, and neither result is kept.
        return provideInstance(this.module, this.clientProvider.get(), this.contextProvider.get());
    }
}
