package app.di3;

import android.content.Context;

import com.google.gson.Gson;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import app.di6.b_2;
import app.di6.d_2;
import sj.a_2;

public final class AppPrefsFactory implements b_2<AppPrefs> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Gson> gsonProvider;

  public AppPrefsFactory(AppModule module, a_2<Context> contextProvider,
      a_2<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AppPrefsFactory create(AppModule module,
      a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    return new AppPrefsFactory(module, contextProvider, gsonProvider);
  }

  public static AppPrefs provideAppPrefs(AppModule instance, Context context, Gson gson) {
    return d_2.e(instance.provideAppPrefs(context, gson));
  }

  @Override
  public AppPrefs get() {
    // Context and Gson are fetched from their providers on every call, in that order, and passed
    // to the module. No AppPrefs is kept by this factory.
    return provideAppPrefs(module, contextProvider.get(), gsonProvider.get());
  }
}
