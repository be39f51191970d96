package interceptors;

import app.log.Log2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures how long each call takes, from sending the request to receiving the response headers.
 */
public final class MetricsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log2.debugFormat("%s %s: %d in %d ms", request.method(), request.url().encodedPath(), response.code(), tookMs);
        return response;
    }
}
