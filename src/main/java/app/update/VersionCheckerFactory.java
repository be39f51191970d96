/*
 * Builds VersionChecker instances: get reads a ReleasesApi from the provider on each call and
 * hands it to newInstance, while create only stores the provider for later.
 */
package app.update;

import cashback.ReleasesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckerFactory implements Factory<VersionChecker> {

    private final Provider<ReleasesApi> provider;

    public VersionCheckerFactory(final Provider<ReleasesApi> provider) {
        this.provider = provider;
    }

    public static VersionCheckerFactory create(final Provider<ReleasesApi> provider) {
        return new VersionCheckerFactory(provider);
    }

    /**
     * Callable directly when a ReleasesApi is already at hand.
     */
    public static VersionChecker newInstance(final ReleasesApi releasesApi) {
        return new VersionChecker(releasesApi);
    }

    @Override
    public VersionChecker get() {
        return newInstance(provider.get());
    }
}
