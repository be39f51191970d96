/*
 * Dagger factory for VersionProvider that needs only the module. get() calls the static
 * provideClient, which asks the module's provideVersionProvider for an instance and rejects a null
 * result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.version.VersionProvider;

public final class VersionProviderFactory implements Factory<VersionProvider> {
  private final AppModule module;

  public VersionProviderFactory(AppModule module) {
    this.module = module;
  }

  public static VersionProviderFactory create(AppModule module) {
    return new VersionProviderFactory(module);
  }

  public static VersionProvider provideClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionProvider());
  }

  @Override
  public VersionProvider get() {
    return provideClient(module);
  }
}
