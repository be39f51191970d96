package app.di2;

import app.helpers.LogoutDialog;
import app.model.AuthToken;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Builds TokenRefreshInterceptor. UserPrefs, Gson and LogoutDialog are resolved on each get(),
 * while the token store and base URL sources are passed on unresolved.
 */
public final class TokenRefreshInterceptorProvider implements b_2<TokenRefreshInterceptor> {
    private final a_2<AuthToken> tokenStoreProvider;

    private final a_2<UserPrefs> userPrefsProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<LogoutDialog> sessionHandlerProvider;

    private final a_2<String> baseUrlProvider;

    public TokenRefreshInterceptorProvider(a_2<AuthToken> tokenStoreProvider,
                                           a_2<UserPrefs> userPrefsProvider, a_2<Gson> gsonProvider,
                                           a_2<LogoutDialog> sessionHandlerProvider,
                                           a_2<String> baseUrlProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.gsonProvider = gsonProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static TokenRefreshInterceptorProvider create(a_2<AuthToken> tokenStoreProvider,
                                                         a_2<UserPrefs> userPrefsProvider,
                                                         a_2<Gson> gsonProvider,
                                                         a_2<LogoutDialog> sessionHandlerProvider,
                                                         a_2<String> baseUrlProvider) {
        return new TokenRefreshInterceptorProvider(tokenStoreProvider, userPrefsProvider, gsonProvider, sessionHandlerProvider, baseUrlProvider);
    }

    public static TokenRefreshInterceptor provideTokenRefreshInterceptor(
            a_2<AuthToken> tokenStoreProvider, UserPrefs userPrefs, Gson gson,
            LogoutDialog sessionHandler, a_2<String> baseUrlProvider) {
        return new TokenRefreshInterceptor(tokenStoreProvider, userPrefs, gson, sessionHandler, baseUrlProvider);
    }

    @Override
    public TokenRefreshInterceptor get() {
        // The interceptor gets tokenStoreProvider and baseUrlProvider themselves and calls get()
        // on them per request. A refreshed token or a changed base URL is then seen without
        // rebuilding the interceptor.
        return provideTokenRefreshInterceptor(tokenStoreProvider, userPrefsProvider.get(), gsonProvider.get(), sessionHandlerProvider.get(), baseUrlProvider);
    }
}
