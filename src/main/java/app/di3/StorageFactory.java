package app.di3;

import android.content.Context;

import navigation.Navigator;
import app.di6.b_2;
import app.di6.d_2;
import sj.a_2;

public final class StorageFactory implements b_2<Navigator> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public StorageFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static Navigator provideStorage(AppModule instance, Context context) {
    return d_2.e(instance.provideNavigator(context));
  }

  @Override
  public Navigator get() {
    // The context is fetched from its provider on every call and handed to the module's navigator
    // method. Nothing is cached here.
    return provideStorage(module, contextProvider.get());
  }
}
