/*
 * Dagger factory that builds a new LocationFetcher from a LocationTracker provider and a
 * ReceiptRepository provider on each get call.
 */
package app.scan;

import app.helpers.LocationTracker;
import app.receipts.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFetcherFactory implements Factory<LocationFetcher> {
  private final Provider<LocationTracker> clientProvider;

  private final Provider<ReceiptRepository> storeProvider;

  public LocationFetcherFactory(Provider<LocationTracker> clientProvider,
      Provider<ReceiptRepository> storeProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  public static LocationFetcherFactory create(Provider<LocationTracker> clientProvider,
      Provider<ReceiptRepository> storeProvider) {
    return new LocationFetcherFactory(clientProvider, storeProvider);
  }

  /**
   * Builds the fetcher directly from instances, bypassing the providers.
   */
  public static LocationFetcher newInstance(LocationTracker locationClient,
      ReceiptRepository locationStore) {
    return new LocationFetcher(locationClient, locationStore);
  }

  @Override
  public LocationFetcher get() {
    // Both providers are asked on every call, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(clientProvider.get(), storeProvider.get());
  }
}
