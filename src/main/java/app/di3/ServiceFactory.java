package app.di3;

import location.LocationStore;
import app.di6.b_2;
import app.di6.d_2;

public final class ServiceFactory implements b_2<LocationStore> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static LocationStore provideService(AppModule instance) {
    return d_2.e(instance.provideLocationStore());
  }

  @Override
  public LocationStore get() {
    return provideService(module);
  }
}
