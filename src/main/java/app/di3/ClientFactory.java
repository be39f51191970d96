package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.version.VersionProvider;

public final class ClientFactory implements Factory<VersionProvider> {
  private final AppModule module;

  public ClientFactory(AppModule module) {
    this.module = module;
  }

  public static ClientFactory create(AppModule module) {
    return new ClientFactory(module);
  }

  public static VersionProvider provideClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionProvider());
  }

  @Override
  public VersionProvider get() {
    // The module is asked on every call. This factory keeps no VersionProvider of its own.
    return provideClient(module);
  }
}
