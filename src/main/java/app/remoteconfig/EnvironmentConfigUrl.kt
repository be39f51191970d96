/*
 * Builds the config file URL for a publisher's app. The base host is chosen by RampEnvironment,
 * taking the staging or production address as returned by NetworkProvidersModule.fixedHost.
 */
package app.remoteconfig

import android.net.Uri
import app.ads.PWConfigFileMetadata
import app.di2.NetworkProvidersModule
import java.net.URL

class EnvironmentConfigUrl (
    private val publisherId: String,
    private val appId: String,
    private val environment: PWConfigFileMetadata.RampEnvironment
): UrlProvider {
    override fun buildUrl(): URL {
        val host = when (environment) {
            PWConfigFileMetadata.RampEnvironment.Staging -> NetworkProvidersModule.fixedHost("https://config-staging.example")
            PWConfigFileMetadata.RampEnvironment.Production -> NetworkProvidersModule.fixedHost("https://config.example")
        }
        // Segments are appended unencoded, so publisher "p1" and app "a2" give
        // <host>/p1/apps/a2/config.json.
        val urlString = Uri.parse(host).buildUpon()
            .appendEncodedPath(publisherId)
            .appendEncodedPath("apps")
            .appendEncodedPath(appId)
            .appendEncodedPath("config.json")
            .build()
            .toString()
        return URL(urlString)
    }
}
