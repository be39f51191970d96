/*
 * Keeps one config string in memory and mirrors it to a cache file through CacheStorage.
 * Construction reads the file once; after that, load answers only from memory, and each save sets
 * memory first and then writes or deletes the file, ignoring any storage errors.
 */
package app.remoteconfig

import android.content.Context

class CachedConfigStore(
    private val filename: String,
    private val context: Context,
    private val cacheStorage: CacheStorage = FileCacheStorage()
): ConfigStore {
    private var cachedValue: String? = null

    /**
     * A failed or empty read passes null to save, which deletes the file.
     */
    init {
        // Start from whatever is already stored in the cache file
        save(readCache())
    }

    override fun save(value: String?) {
        cachedValue = value
        persist(value)
    }

    override fun load(): String? {
        return cachedValue
    }

    private fun readCache(): String? {
        return try {
            cacheStorage.read(context, filename)
        } catch (e: Exception) {
            null
        }
    }

    private fun persist(value: String?) {
        try {
            if (value == null) {
                cacheStorage.delete(context, filename)
            } else {
                cacheStorage.write(context, filename, value)
            }
        } catch (ignored: Exception) {}
    }
}
