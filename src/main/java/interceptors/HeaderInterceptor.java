package interceptors;

import app.model.AuthToken;

import java.io.IOException;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" from the stored token. A request that carries the
 * No-Authentication header (login, registration, images) goes out without it, and the marker
 * header itself is removed before sending.
 */
public final class HeaderInterceptor implements Interceptor {
    private final Provider<AuthToken> tokenProvider;

    public HeaderInterceptor(Provider<AuthToken> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("No-Authentication") != null) {
            return chain.proceed(request.newBuilder().removeHeader("No-Authentication").build());
        }
        // Read per request, so a refreshed or cleared token applies at once.
        AuthToken token = tokenProvider.get();
        if (token == null || token.accessToken == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token.accessToken)
                .build());
    }
}
