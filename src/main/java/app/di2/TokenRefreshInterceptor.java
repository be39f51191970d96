/*
 * Handles 401 responses for authenticated requests by refreshing the access token, storing it and
 * repeating the request, or else ending the session. intercept drives the flow, refreshToken sends
 * the refresh call through the rest of the chain and saves the result, and retryWithRefreshedToken
 * resends the original. The lock is on the class object, shared by every instance, so concurrent
 * 401s lead to a single refresh.
 */
package app.di2;

import app.helpers.LogoutDialog;
import app.log.Log2;
import app.model.AuthToken;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import java.io.IOException;

import location.LocationProvider;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import javax.inject.Provider;

import fendanix.network.api.infrastructure.SessionExpiredException;

public class TokenRefreshInterceptor implements Interceptor {

    private final Provider<AuthToken> tokenStoreProvider;
    private final UserPrefs userPrefs;
    private final Provider<String> baseUrlProvider;
    private final Gson gson;
    private final LogoutDialog sessionHandler;

    public TokenRefreshInterceptor(Provider<AuthToken> tokenStoreProvider, UserPrefs userPrefs, Gson gson,
                                   LogoutDialog sessionHandler, Provider<String> baseUrlProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.userPrefs = userPrefs;
        this.gson = gson;
        this.sessionHandler = sessionHandler;
        this.baseUrlProvider = baseUrlProvider;
    }

    private String getAccessToken() {
        AuthToken authToken = tokenStoreProvider.get();
        // Returns an empty string when no token is stored, so a request sent without an
        // Authorization header counts as unchanged and still triggers a refresh.
        return authToken != null ? authToken.accessToken : "";
    }

    private String extractBearerToken(Request request) {
        String authorization = request.header("Authorization");
        // For example "Bearer abc" gives "abc"; a missing header gives an empty string.
        return (authorization != null) ? authorization.replace("Bearer ", "") : "";
    }

    private Request addAuthHeader(Request request) {
        String accessToken = tokenStoreProvider.get().accessToken;
        return request.newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                   .build();
    }

    /**
     * newBuilder keeps the original headers, then the URL is replaced by the base URL plus
     * "auth/refresh" and the method becomes POST with a form field refresh_token, empty when no
     * token is stored.
     */
    private Request buildRefreshRequest(Request request) {
        Log2.error(request);
        AuthToken authToken = tokenStoreProvider.get();
        String token = authToken != null ? authToken.refreshToken : "";
        FormBody requestBody = new FormBody.Builder()
                .add("refresh_token", token)
                .build();
        return request.newBuilder()
                      .url(baseUrlProvider.get() + "auth/refresh")
                      .post(requestBody)
                      .build();
    }

    private Response retryWithRefreshedToken(Chain chain, Request request) throws IOException {
        Response response = chain.proceed(addAuthHeader(request));
        if (isUnauthorized(response)) {
            if (isLoggedIn()){
                // Login state is checked again after taking the lock because another thread may
                // have logged out while this one waited, so logout is attempted only while still
                // logged in.
                synchronized (TokenRefreshInterceptor.class){
                    if (isLoggedIn()) {
                        Log2.warnThrowable(new IllegalStateException("Getting 401 with newly refreshed token"));
                        sessionHandler.logout();
                    }
                }
            }
            response.close();
            return throwSessionExpired();
        }
        return response;
    }

    private void saveNewToken(Response response) {
        AuthApi.AuthResponse authResponse = gson.fromJson(response.body().charStream(), AuthApi.AuthResponse.class);
        AuthToken security = authResponse.security;
        if (security == null) throw new IllegalStateException("Security can't be null");
        userPrefs.security(security);
        Log2.debug("Saving new access token");
    }

    protected boolean isTokenChanged(String initialToken){
        return !getAccessToken().equals(initialToken);
    }

    protected boolean refreshToken(Chain chain, Request request) throws IOException {
        Request refreshRequest = buildRefreshRequest(request);
        // try-with-resources closes the refresh response on every path; any failure, including the
        // IllegalStateException for a non-2xx status, a parse error or a missing security object,
        // is logged and reported as false.
        try (Response refreshResponse = chain.proceed(refreshRequest)) {
            if (refreshResponse.isSuccessful()) {
                saveNewToken(refreshResponse);
            } else {
                throw new IllegalStateException("Can't refresh the token " + refreshResponse);
            }
            return true;
        } catch (Exception e) {
            Log2.warnThrowable(e);
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String initialToken = extractBearerToken(request);

        Response response = chain.proceed(request);
        if (isUnauthorized(response)) {
            if (!isLoggedIn()) { response.close(); return throwSessionExpired(); }
            // Only one thread refreshes; the others find the token already changed
            synchronized (TokenRefreshInterceptor.class) {
                // Example: two threads send with token A and both get 401. The first to take the
                // lock sees A still current and refreshes; if the store then returns B, the second
                // sees B differ from A, skips its own refresh and goes on to the retry.
                if (!isTokenChanged(initialToken)){
                    response.close();
                    if (!refreshToken(chain, request)){
                        sessionHandler.logout();
                        return throwSessionExpired();
                    }
                }
            }

            // Reached also when the refresh succeeded but the store still returns the old token,
            // or the user was logged out meanwhile; both cases end in SessionExpiredException.
            if (isTokenChanged(initialToken) && isLoggedIn()) {
                Log2.debug("Repeat the request with a new token");
                response.close();
                return retryWithRefreshedToken(chain, request);
            }

            response.close();
            return throwSessionExpired();
        }
        return response;
    }

    /**
     * Declared to return Response only so callers can write return throwSessionExpired(); it never
     * returns normally.
     */
    private Response throwSessionExpired() throws IOException {
        throw new SessionExpiredException("Can't refresh token");
    }

    private boolean isUnauthorized(Response response) {
        // Only status 401 triggers refresh handling; 403 and other errors go back to the caller as
        // they are.
        return response.code() == 401;
    }

    protected boolean isLoggedIn() {
        return LocationProvider.isLoggedIn();
    }
}
