package app.di3;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.UserPrefs;
import app.di6.b_2;
import app.di6.d_2;
import sj.a_2;

public final class UserPrefsFactory implements b_2<UserPrefs> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public UserPrefsFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserPrefsFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new UserPrefsFactory(module, contextProvider);
  }

  public static UserPrefs provideUserPrefs(AppModule instance, Context context) {
    return d_2.e(instance.provideUserPrefs(context));
  }

  @Override
  public UserPrefs get() {
    // The context comes from its provider on every call. Whether the same UserPrefs is returned
    // each time depends on the module.
    return provideUserPrefs(module, contextProvider.get());
  }
}
