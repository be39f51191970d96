/*
 * Builds the versioned config file URL from a fixed host, the publisher, the app and the version.
 */
package app.remoteconfig

import android.net.Uri
import java.net.URL

class VersionedConfigUrl (
    private val publisherId: String,
    private val appId: String,
    private val versionId: String
): UrlProvider {
    override fun buildUrl(): URL {
        // Segments are appended unencoded; version "7" ends the path in /android/7.json.
        val urlString = Uri.parse("https://app.example").buildUpon()
            .appendEncodedPath("config")
            .appendEncodedPath(publisherId)
            .appendEncodedPath(appId)
            .appendEncodedPath("android")
            .appendEncodedPath("$versionId.json")
            .build()
            .toString()
        return URL(urlString)
    }
}
