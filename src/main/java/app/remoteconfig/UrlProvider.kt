/*
 * Supplies the config URL; ConfigFetcher treats any exception thrown here as an unrecoverable
 * failure.
 */
package app.remoteconfig

import java.net.MalformedURLException
import java.net.URL

interface UrlProvider {
    @Throws(MalformedURLException::class)
    fun buildUrl(): URL
}
