package app.di3;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import app.di6.b_2;
import app.di6.d_2;
import sj.a_2;

/**
 * Supplies the cashback keys array. Each get() call goes through the module again with the current
 * prefs from the provider.
 */
public final class CashbackKeysFactory implements b_2<String[]> {
  private final AppModule module;

  private final a_2<UserPrefs> prefsProvider;

  public CashbackKeysFactory(AppModule module, a_2<UserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  public static CashbackKeysFactory create(AppModule module,
      a_2<UserPrefs> prefsProvider) {
    return new CashbackKeysFactory(module, prefsProvider);
  }

  /**
   * Static form of get(), so callers can build the keys from an explicit module and prefs.
   */
  public static String[] provideCashbackKeys(AppModule instance, UserPrefs prefs) {
    return d_2.e(instance.provideCashbackKeys(prefs));
  }

  @Override
  public String[] get() {
    return provideCashbackKeys(module, prefsProvider.get());
  }
}
