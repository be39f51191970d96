package interceptors;

import app.log.Log2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs failed calls: an I/O failure with its request, an unsuccessful response with its code. The
 * response and the exception reach the caller unchanged.
 */
public final class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log2.warnThrowableFormat(e, "%s %s failed", request.method(), request.url());
            throw e;
        }
        if (!response.isSuccessful()) {
            Log2.warnFormat("%s %s answered %d", request.method(), request.url(), response.code());
        }
        return response;
    }
}
