package interceptors;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the backend which app version and Android SDK level send the request.
 */
public final class SdkInfoInterceptor implements Interceptor {
    private final String appVersion;

    public SdkInfoInterceptor(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-App-Version", appVersion)
                .header("X-Sdk-Version", String.valueOf(Build.VERSION.SDK_INT))
                .build());
    }
}
