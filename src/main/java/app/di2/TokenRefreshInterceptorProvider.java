/*
 * Dagger factory that constructs a new TokenRefreshInterceptor on each get(). UserPrefs, Gson and
 * LogoutDialog are resolved at that moment, while the token store and base URL are passed on as
 * providers, so the interceptor reads the current token and URL on every request instead of values
 * fixed at creation.
 */
package app.di2;

import app.helpers.LogoutDialog;
import app.model.AuthToken;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRefreshInterceptorProvider implements Factory<TokenRefreshInterceptor> {
    /**
     * Kept as a Provider because the interceptor calls get() again each time it compares or
     * attaches a token, so a token saved by a refresh shows up there only if this provider returns
     * current data.
     */
    private final Provider<AuthToken> tokenStoreProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<LogoutDialog> sessionHandlerProvider;

    private final Provider<String> baseUrlProvider;

    public TokenRefreshInterceptorProvider(Provider<AuthToken> tokenStoreProvider,
                                           Provider<UserPrefs> userPrefsProvider, Provider<Gson> gsonProvider,
                                           Provider<LogoutDialog> sessionHandlerProvider,
                                           Provider<String> baseUrlProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.gsonProvider = gsonProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static TokenRefreshInterceptorProvider create(Provider<AuthToken> tokenStoreProvider,
                                                         Provider<UserPrefs> userPrefsProvider,
                                                         Provider<Gson> gsonProvider,
                                                         Provider<LogoutDialog> sessionHandlerProvider,
                                                         Provider<String> baseUrlProvider) {
        return new TokenRefreshInterceptorProvider(tokenStoreProvider, userPrefsProvider, gsonProvider, sessionHandlerProvider, baseUrlProvider);
    }

    /**
     * Takes the same arguments as the constructor and adds no checks, so a null UserPrefs, Gson or
     * LogoutDialog reaches the interceptor as is.
     */
    public static TokenRefreshInterceptor provideTokenRefreshInterceptor(
            Provider<AuthToken> tokenStoreProvider, UserPrefs userPrefs, Gson gson,
            LogoutDialog sessionHandler, Provider<String> baseUrlProvider) {
        return new TokenRefreshInterceptor(tokenStoreProvider, userPrefs, gson, sessionHandler, baseUrlProvider);
    }

    @Override
    public TokenRefreshInterceptor get() {
        // Separate instances still coordinate, since TokenRefreshInterceptor locks on its class
        // object rather than on the instance.
        return provideTokenRefreshInterceptor(tokenStoreProvider, userPrefsProvider.get(), gsonProvider.get(), sessionHandlerProvider.get(), baseUrlProvider);
    }
}
