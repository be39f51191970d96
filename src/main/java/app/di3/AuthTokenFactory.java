/*
 * Supplies the logged-in user's token by taking the user preferences from their provider and
 * passing them to the module's token method. The token is read again on every get() call and is
 * never cached here, and the result is handed back without any not-null check.
 */
package app.di3;

import app.model.AuthToken;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenFactory implements Factory<AuthToken> {
  private final AppModule module;

  private final Provider<UserPrefs> prefsProvider;

  public AuthTokenFactory(AppModule module, Provider<UserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  public static AuthTokenFactory create(AppModule module,
      Provider<UserPrefs> prefsProvider) {
    return new AuthTokenFactory(module, prefsProvider);
  }

  public static AuthToken provideSession(AppModule instance, UserPrefs prefs) {
     // Unlike the sibling factories, the module's token is returned directly, without the d_2.e
     // call their results pass through.
     return instance.provideAuthToken(prefs);
  }

  @Override
  public AuthToken get() {
    // The provider is asked for the preferences on each call, so a provider that returns a new
    // instance is called once per token request.
    return provideSession(module, prefsProvider.get());
  }
}
