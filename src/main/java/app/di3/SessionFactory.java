package app.di3;

import app.model.AuthToken;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import app.di6.b_2;
import sj.a_2;

public final class SessionFactory implements b_2<AuthToken> {
  private final AppModule module;

  private final a_2<UserPrefs> prefsProvider;

  public SessionFactory(AppModule module, a_2<UserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  public static SessionFactory create(AppModule module,
      a_2<UserPrefs> prefsProvider) {
    return new SessionFactory(module, prefsProvider);
  }

  public static AuthToken provideSession(AppModule instance, UserPrefs prefs) {
     // Unlike the sibling factories, the module's token is returned directly, without the d_2.e
     // call their results pass through.
     return instance.provideAuthToken(prefs);
  }

  @Override
  public AuthToken get() {
    return provideSession(module, prefsProvider.get());
  }
}
