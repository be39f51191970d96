package app.di3;

import app.di6.b_2;
import app.di6.d_2;
import version.VersionProvider;

public final class ClientFactory implements b_2<VersionProvider> {
  private final AppModule module;

  public ClientFactory(AppModule module) {
    this.module = module;
  }

  public static ClientFactory create(AppModule module) {
    return new ClientFactory(module);
  }

  public static VersionProvider provideClient(AppModule instance) {
    return d_2.e(instance.provideVersionProvider());
  }

  @Override
  public VersionProvider get() {
    // The module is asked on every call. This factory keeps no VersionProvider of its own.
    return provideClient(module);
  }
}
