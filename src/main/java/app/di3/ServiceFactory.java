package app.di3;

import location.LocationStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<LocationStore> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static LocationStore provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationStore());
  }

  @Override
  public LocationStore get() {
    return provideService(module);
  }
}
