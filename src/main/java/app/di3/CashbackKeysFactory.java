/*
 * Dagger factory for the cashback key array. get() takes UserPrefs from its provider and passes it
 * to the module's provideCashbackKeys, and a null array is rejected by checkNotNullFromProvides.
 */
package app.di3;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CashbackKeysFactory implements Factory<String[]> {
  private final AppModule module;

  private final Provider<UserPrefs> prefsProvider;

  public CashbackKeysFactory(AppModule module, Provider<UserPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  public static CashbackKeysFactory create(AppModule module,
      Provider<UserPrefs> prefsProvider) {
    return new CashbackKeysFactory(module, prefsProvider);
  }

  /**
   * The array is returned exactly as the module gives it; this factory neither copies nor caches
   * it.
   */
  public static String[] provideCashbackKeys(AppModule instance, UserPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideCashbackKeys(prefs));
  }

  @Override
  public String[] get() {
    return provideCashbackKeys(module, prefsProvider.get());
  }
}
