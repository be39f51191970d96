package app.update;

import rx.Observable;

import app.model.VersionInfo;

/**
 * Provides access to version info.
 */
public interface VersionSource {

    /**
     * UpdateController subscribes once to each stream this returns.
     */
    Observable<VersionInfo> version();
}
