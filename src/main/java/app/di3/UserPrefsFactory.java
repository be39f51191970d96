/*
 * Dagger factory for UserPrefs. get() takes a context from its provider and passes it through the
 * static provideUserPrefs to the module, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package app.di3;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPrefsFactory implements Factory<UserPrefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UserPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserPrefsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new UserPrefsFactory(module, contextProvider);
  }

  /**
   * No caching here; each call goes back to the module.
   */
  public static UserPrefs provideUserPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrefs(context));
  }

  @Override
  public UserPrefs get() {
    return provideUserPrefs(module, contextProvider.get());
  }
}
