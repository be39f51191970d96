/*
 * Stores cache entries as plain text files, named by filename, inside the app's cache directory.
 */
package app.remoteconfig

import android.content.Context
import java.io.File

class FileCacheStorage: CacheStorage {
    override fun write(context: Context, filename: String, contents: String) {
        val file = File(context.cacheDir, filename)
        // writeText replaces the whole file each time.
        file.writeText(contents)
    }

    override fun delete(context: Context, filename: String) {
        val file = File(context.cacheDir, filename)
        file.delete()
    }

    override fun read(context: Context, filename: String): String? {
        val file = File(context.cacheDir, filename)
        // A missing file reads as null rather than throwing.
        if (!file.exists()) return null
        return file.readText()
    }
}
