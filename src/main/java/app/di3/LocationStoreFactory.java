/*
 * Hands out the module's location store through get(), after a not-null check on what the module
 * returned. The module builds a new store on each call, so every get() yields a distinct instance.
 */
package app.di3;

import location.LocationStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationStoreFactory implements Factory<LocationStore> {
  private final AppModule module;

  public LocationStoreFactory(AppModule module) {
    this.module = module;
  }

  public static LocationStoreFactory create(AppModule module) {
    return new LocationStoreFactory(module);
  }

  public static LocationStore provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationStore());
  }

  @Override
  public LocationStore get() {
    return provideService(module);
  }
}
