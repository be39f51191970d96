/*
 * Keeps text contents in files named per call, each operation given a Context.
 */
package app.remoteconfig

import android.content.Context

interface CacheStorage {
    fun write(context: Context, filename: String, contents: String)
    fun delete(context: Context, filename: String)
    fun read(context: Context, filename: String): String?
}
