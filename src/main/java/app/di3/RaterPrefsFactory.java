package app.di3;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import app.di6.b_2;
import app.di6.d_2;
import sj.a_2;

public final class RaterPrefsFactory implements b_2<RaterPrefs> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public RaterPrefsFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RaterPrefsFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new RaterPrefsFactory(module, contextProvider);
  }

  public static RaterPrefs provideRaterPrefs(AppModule instance, Context context) {
    return d_2.e(instance.provideRaterPrefs(context));
  }

  @Override
  public RaterPrefs get() {
    // The context is fetched from its provider on each call. Any reuse of a RaterPrefs instance is
    // up to the module, not this factory.
    return provideRaterPrefs(module, contextProvider.get());
  }
}
