/*
 * VersionSource that calls ReleasesApi.getReleases with a fixed string argument and moves delivery
 * onto the Android main thread.
 */
package app.update;

import cashback.ReleasesApi;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import app.model.VersionInfo;

/**
 * Loads version info from the update API.
 */
public final class VersionChecker implements VersionSource {
    private final ReleasesApi updateApi;

    public VersionChecker(final ReleasesApi updateApi) {
        Intrinsics.checkNotNullParameter(updateApi, "updateApi");
        this.updateApi = updateApi;
    }

    @Override
    public Observable<VersionInfo> version() {
        // Main-thread delivery matters because UpdateController shows dialogs from the emitted
        // value; a null observable throws at the check below.
        final Observable<VersionInfo> observable = this.updateApi.getReleases("14.8.0").observeOn(
                rx.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "observeOn(...)");
        return observable;
    }
}
