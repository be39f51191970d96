package app.scan;

import app.helpers.LocationTracker;
import app.receipts.ReceiptRepository;

import app.di6.Factory;

import sj.a_2;

/**
 * Builds a new LocationFetcher on every get(), reading both providers each time.
 */
public final class LocationFetcherFactory implements Factory<LocationFetcher> {
  private final a_2<LocationTracker> clientProvider;

  private final a_2<ReceiptRepository> storeProvider;

  public LocationFetcherFactory(a_2<LocationTracker> clientProvider,
      a_2<ReceiptRepository> storeProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Static entry point that only wraps the two providers, without resolving them.
   */
  public static LocationFetcherFactory create(a_2<LocationTracker> clientProvider,
      a_2<ReceiptRepository> storeProvider) {
    return new LocationFetcherFactory(clientProvider, storeProvider);
  }

  /**
   * Direct construction used by get(), with no provider involved.
   */
  public static LocationFetcher newInstance(LocationTracker locationClient,
      ReceiptRepository locationStore) {
    return new LocationFetcher(locationClient, locationStore);
  }

  @Override
  public LocationFetcher get() {
    return newInstance(clientProvider.get(), storeProvider.get());
  }
}
