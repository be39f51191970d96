package app.update;

import cashback.ReleasesApi;

import app.di6.b_2;

import sj.a_2;

/**
 * Each get() builds a new checker from the provider's current ReleasesApi.
 */
public final class VersionCheckerFactory implements b_2<VersionChecker> {

    private final a_2<ReleasesApi> provider;

    public VersionCheckerFactory(final a_2<ReleasesApi> provider) {
        this.provider = provider;
    }

    public static VersionCheckerFactory create(final a_2<ReleasesApi> provider) {
        return new VersionCheckerFactory(provider);
    }

    /**
     * Builds a checker directly, bypassing the provider.
     */
    public static VersionChecker newInstance(final ReleasesApi releasesApi) {
        return new VersionChecker(releasesApi);
    }

    @Override
    public VersionChecker get() {
        return newInstance(provider.get());
    }
}
