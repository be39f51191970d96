/*
 * Builds the app's networking objects from one another: the base URL, an OkHttp builder with its
 * interceptor chain, the Retrofit builder and service, the discovery CountryApi, the response
 * cache, Picasso and the logging interceptors. The path runs from createApiBuilder and
 * createHttpClientBuilder through buildClient to buildApiService, which joins the built client to
 * the Retrofit builder; factories such as BaseUrlProvider and CacheProvider call these
 * package-private methods.
 */
package app.di2;

import android.content.Context;
import android.text.TextUtils;

import app.helpers.ImagePartFactory;
import app.helpers.NoAuthDownloader;
import app.helpers.OkHttpConfigurer;
import app.logging.LoggingInterceptor;
import app.logging.RetentionPeriod;
import app.logging.RetentionSettings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.squareup.picasso.Picasso;

import interceptors.ErrorInterceptor;
import interceptors.HeaderInterceptor;
import interceptors.HttpLogInterceptor;
import interceptors.MetricsInterceptor;
import interceptors.SdkInfoInterceptor;
import interceptors.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import api.CountryApi;

public class NetworkProvidersModule {

    /**
     * A fixed host of the code, unless the system property fendanix.server.url is set: then every
     * fixed host (discovery and the API fallbacks) is that URL, so a run on this machine reaches
     * the backend stand-in there.
     */
    public static String fixedHost(String host) {
        return System.getProperty("fendanix.server.url", host);
    }

	/**
	 * A stored URL wins; TextUtils.isEmpty treats both null and "" as missing and falls back to
	 * the fixed API host. TokenRefreshInterceptor appends "auth/refresh" straight onto this value,
	 * so it depends on the trailing slash handled below.
	 */
	String baseUrl(AppPrefs prefs){
        String baseUrl = prefs.baseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = fixedHost("https://api.receipts.example/");
        }
        baseUrl = ImagePartFactory.ensureTrailingSlash(baseUrl);
        return baseUrl;
    }

    HttpLogInterceptor createLoggingInterceptor(){
        HttpLogger logger = new HttpLogger();
        // BASIC level records only the request and response lines with status and timing, and
        // HttpLogger sends each line to the Crashlytics log.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new HttpLogInterceptor(interceptor);
    }

    CountryApi createDiscoveryService(retrofit2.Retrofit.Builder apiBuilder,
                                      OkHttpClient.Builder httpClientBuilder) {
        String baseUrl = ImagePartFactory.ensureTrailingSlash(fixedHost("https://discovery.receipts.example/"));

        // OkHttpClient.Builder setters change the given builder itself, so these 10-second
        // timeouts stay on it for any later build from the same builder.
        OkHttpClient okHttpClient = httpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        return apiBuilder
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
                .create(CountryApi.class);
    }


    OkHttpClient.Builder createHttpClientBuilder(Cache cache,
                                                                 UserAgentInterceptor userAgentInterceptor,
                                                                 SdkInfoInterceptor sdkInfoInterceptor,
                                                                 HeaderInterceptor headerInterceptor,
                                                                 TokenRefreshInterceptor tokenRefreshInterceptor,
                                                                 ErrorInterceptor errorInterceptor,
                                                                 MetricsInterceptor metricsInterceptor,
                                                                 HttpLogInterceptor httpLogging,
                                                                 HttpLogInterceptor buglyLogger,
                                                                 LoggingInterceptor loggingInterceptor,
                                                                 SecurityProviderInterceptor securityProviderInterceptor) {

        // OkHttp runs application interceptors in the order added, so TokenRefreshInterceptor sees
        // requests after headerInterceptor has run, and the refresh call it sends passes only
        // through the interceptors added after it, then the cache and network.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(tokenRefreshInterceptor)
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(sdkInfoInterceptor)
                .addInterceptor(errorInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS);

        // A null logger, such as the one wrapLoggingInterceptor returns for a null source, is left
        // out instead of added.
        if(httpLogging != null){
            httpClientBuilder.addInterceptor(httpLogging);
        }

        if(buglyLogger != null){
            httpClientBuilder.addInterceptor(buglyLogger);
        }

        // Metrics and security-provider handling come last, so among the application interceptors
        // they sit closest to the network and see each retry and refresh call on its own.
        httpClientBuilder.addInterceptor(metricsInterceptor);
        httpClientBuilder.addInterceptor(securityProviderInterceptor);
        return OkHttpConfigurer.configure(httpClientBuilder);
    }

    HttpLogInterceptor wrapLoggingInterceptor(HttpLoggingInterceptor httpLoggingInterceptor) {
        return httpLoggingInterceptor != null
                ? new HttpLogInterceptor(httpLoggingInterceptor) // Adapter for HttpLoggingInterceptor
                : null; // Return null if the interceptor is not available
    }

    private static class HttpLogger  implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    };

    Cache createCache(Context context){
        // 50 × 1024 × 1024 = 52,428,800 bytes, stored under context.getCacheDir().
        int cacheSize = 50 * 1024 * 1024; // 50 MB
        return new Cache(context.getCacheDir(), cacheSize);
    }

    SdkInfoInterceptor createSdkInfo(){
        return new SdkInfoInterceptor("14.8.0");
    }


    UserAgentInterceptor createUserAgent(){
        return new UserAgentInterceptor("com.receipts.android/14.8.0 (2000000219)");
    }

    /**
     * Returning null makes wrapLoggingInterceptor return null as well, so that logger is left out
     * of the client built by createHttpClientBuilder.
     */
    HttpLoggingInterceptor provideNoLogging(){
        return null;
    }

	OkHttpClient buildClient(OkHttpClient.Builder builder){
		return builder.build();
	}

    LoggingInterceptor createPicassoCache(Context context, RetentionSettings settings){
        long maxCacheSize = 120000L;
        return new LoggingInterceptor(context, settings, maxCacheSize);
    }

    RetentionSettings createPicassoCacheConfig(Context context) {
        return new RetentionSettings(context, false, RetentionPeriod.ONE_HOUR);
    }

    retrofit2.Retrofit.Builder createApiBuilder(Gson gson){
        String baseUrl = ImagePartFactory.ensureTrailingSlash(fixedHost("https://api.receipts.example/"));
        // Retrofit asks converter factories in the order added, so NullOnEmptyConverterFactory
        // sees each body before Gson; the RxJava adapter subscribes calls on the io scheduler.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                        .addConverterFactory(NullOnEmptyConverterFactory.INSTANCE)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()));
    }

    retrofit2.Retrofit buildApiService(retrofit2.Retrofit.Builder apiBuilder,
                             OkHttpClient okHttpClient){
        // client() sets the client on the given builder itself, and build() then yields a Retrofit
        // bound to it.
        return apiBuilder.client(okHttpClient).build();
    }

	Picasso createPicasso(OkHttpClient okHttpClient,
                          Context context){
		// NoAuthDownloader receives the given OkHttpClient; indicatorsEnabled(false) turns off
		// Picasso's colored source markers on images.
		return new Picasso.Builder(context)
				.downloader(new NoAuthDownloader(okHttpClient))
				.indicatorsEnabled(false)
				.build();
	}


}
