/*
 * Dagger factory for Navigator. get() takes a context from its provider and passes it through the
 * static provideStorage to the module's provideNavigator, rejecting a null result.
 */
package app.di3;

import android.content.Context;

import navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NavigatorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NavigatorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NavigatorFactory(module, contextProvider);
  }

  /**
   * Despite its name, this helper returns the module's Navigator and never touches storage.
   */
  public static Navigator provideStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(context));
  }

  @Override
  public Navigator get() {
    return provideStorage(module, contextProvider.get());
  }
}
