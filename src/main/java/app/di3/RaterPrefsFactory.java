/*
 * Dagger factory for RaterPrefs. get() takes a context from its provider and passes it through the
 * static provideRaterPrefs to the module, and a null result throws instead of being returned.
 */
package app.di3;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RaterPrefsFactory implements Factory<RaterPrefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RaterPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RaterPrefsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new RaterPrefsFactory(module, contextProvider);
  }

  /**
   * No caching here, so each call yields whatever the module's provideRaterPrefs returns.
   */
  public static RaterPrefs provideRaterPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRaterPrefs(context));
  }

  @Override
  public RaterPrefs get() {
    return provideRaterPrefs(module, contextProvider.get());
  }
}
