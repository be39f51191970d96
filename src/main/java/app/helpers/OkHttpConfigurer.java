/*
 * Hooks for setting up OkHttp: init does nothing and configure returns the given builder
 * unchanged.
 */
package app.helpers;

import android.app.Application;

import okhttp3.OkHttpClient;

public class OkHttpConfigurer {

    public static void init(Application application) {}

    public static OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder;
    }
}
