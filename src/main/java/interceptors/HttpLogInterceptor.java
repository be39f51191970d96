package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs through the wrapped HttpLoggingInterceptor, except requests marked with the
 * No-Http-Logging header (image downloads), which pass unlogged with the marker removed.
 */
public final class HttpLogInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    public HttpLogInterceptor(HttpLoggingInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("No-Http-Logging") != null) {
            return chain.proceed(request.newBuilder().removeHeader("No-Http-Logging").build());
        }
        return delegate.intercept(chain);
    }
}
