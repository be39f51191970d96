package app.update;

import cashback.ReleasesApi;

import hk.m_2;

import tn.f_2;

import app.model.VersionInfo;

/**
 * Loads version info from the update API.
 */
public final class VersionChecker implements VersionSource {
    /**
     * All version lookups go through this releases API.
     */
    private final ReleasesApi updateApi;

    public VersionChecker(final ReleasesApi updateApi) {
        m_2.f(updateApi, "updateApi");
        this.updateApi = updateApi;
    }

    @Override
    public f_2<VersionInfo> version() {
        // Passes a fixed version string to the releases API on every call.
        final f_2<VersionInfo> observable = this.updateApi.getReleases("14.8.0").k0(
                wn.a_2.b());
        m_2.e(observable, "observeOn(...)");
        return observable;
    }
}
