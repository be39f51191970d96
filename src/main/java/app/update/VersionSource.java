package app.update;

import tn.f_2;

import app.model.VersionInfo;

/**
 * Provides access to version info.
 */
public interface VersionSource {

    /**
     * UpdateController subscribes once to each stream this returns.
     */
    f_2<VersionInfo> version();
}
