/*
 * Dagger factory for AppPrefs. get() takes the context and Gson from their providers and delegates
 * to the module's provideAppPrefs through the static helper. checkNotNullFromProvides throws if
 * the module returns null, so callers never receive a null AppPrefs. Nothing is cached here, so
 * each call returns whatever the module produces.
 */
package app.di3;

import android.content.Context;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPrefsFactory implements Factory<AppPrefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppPrefsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AppPrefsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppPrefsFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Static so the module method can be called with dependencies already in hand.
   */
  public static AppPrefs provideAppPrefs(AppModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(context, gson));
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, contextProvider.get(), gsonProvider.get());
  }
}
