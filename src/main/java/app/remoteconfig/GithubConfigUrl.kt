/*
 * Builds a raw.githubusercontent.com URL for a versioned config file on a given branch, with the
 * token sent as a query parameter.
 */
package app.remoteconfig

import android.net.Uri
import java.net.URL

class GithubConfigUrl (
    private val publisherId: String,
    private val appId: String,
    private val versionId: String,
    private val gitBranch: String,
    private val gitToken: String
): UrlProvider {
    override fun buildUrl(): URL {
        // Path segments go in unencoded, while the token is encoded; branch "main" and version "7"
        // give .../main/config/<publisher>/<app>/android/7.json.
        val urlString = Uri.parse("https://raw.githubusercontent.com").buildUpon()
            .appendEncodedPath("example-org/config-files")
            .appendEncodedPath(gitBranch)
            .appendEncodedPath("config")
            .appendEncodedPath(publisherId)
            .appendEncodedPath(appId)
            .appendEncodedPath("android")
            .appendEncodedPath("$versionId.json")
            .appendQueryParameter("token", gitToken)
            .build()
            .toString()
        return URL(urlString)
    }
}
