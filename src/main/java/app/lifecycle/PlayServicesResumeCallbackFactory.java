/*
 * Supplies PlayServicesResumeCallback instances for injection: get takes a fetcher from the
 * provider and wraps it in a new callback on each call, and the static provideInstance does the
 * same for a fetcher the caller already has.
 */
package app.lifecycle;

import dagger.internal.Factory;

import app.helpers.AdvertisingIdFetcher;

import javax.inject.Provider;

public final class PlayServicesResumeCallbackFactory implements Factory<PlayServicesResumeCallback> {
  private final Provider<AdvertisingIdFetcher> provider;

  public PlayServicesResumeCallbackFactory(Provider<AdvertisingIdFetcher> provider) {
    this.provider = provider;
  }

  public static PlayServicesResumeCallbackFactory create(Provider<AdvertisingIdFetcher> provider) {
    return new PlayServicesResumeCallbackFactory(provider);
  }

  public static PlayServicesResumeCallback provideInstance(AdvertisingIdFetcher playServicesUtils) {
    return new PlayServicesResumeCallback(playServicesUtils);
  }

  @Override
  public PlayServicesResumeCallback get() {
    return provideInstance(provider.get());
  }
}
