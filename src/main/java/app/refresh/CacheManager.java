package app.refresh;

import android.content.Context;

import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.service.workmanager.DataPrefetchWorker;

import app.log.Log2;

/**
 * CacheManager is responsible for managing the cached data kept in {@link CachePrefs}.
 */
public final class CacheManager {
    private final Context context;
    private final CachePrefs cachePrefs;

    public CacheManager(Context context, CachePrefs cachePrefs) {
        this.context = context;
        this.cachePrefs = cachePrefs;
    }

    /**
     * Clears out cache entries if current cache version is different from the version of cached
     * data, stores the current version and schedules a data prefetch.
     */
    public void invalidateIfOutdated() {
        // Any stored version other than this constant clears the cache. Once the constant is
        // written, later calls do nothing until it changes.
        if (cachePrefs.version() != 2000000219) {
            cachePrefs.clearAll();
            // Written after clearAll, so the clear cannot erase the new version.
            cachePrefs.version(2000000219);

            DataPrefetchWorker.Companion.enqueueOneTime(context);
            Log2.debugFormat("Removing expired cache");
        }
    }

    /**
     * Clears the cache preferences.
     */
    public void clear() {
        cachePrefs.clearAll();
    }
}
