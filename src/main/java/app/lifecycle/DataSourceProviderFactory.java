/*
 * Builds AppInitializationUtil instances for dependency injection: get pulls a manager from the
 * provider and hands it to provideInstance, so each call creates a new instance around whatever
 * manager the provider returns.
 */
package app.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import playtime.AdjoeManager;

public final class DataSourceProviderFactory implements Factory<AppInitializationUtil> {
  private final Provider<AdjoeManager> provider;

  public DataSourceProviderFactory(Provider<AdjoeManager> provider) {
    this.provider = provider;
  }

  public static DataSourceProviderFactory create(Provider<AdjoeManager> provider) {
    return new DataSourceProviderFactory(provider);
  }

  public static AppInitializationUtil provideInstance(AdjoeManager adjoeManager) {
    return new AppInitializationUtil(adjoeManager);
  }

  @Override
  public AppInitializationUtil get() {
    return provideInstance(provider.get());
  }
}
