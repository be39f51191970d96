/*
 * Contract for fetching a URL, reporting status code, body or exception through one callback.
 */
package app.remoteconfig

import java.net.URL

interface JsonFetcher {
    fun fetch(url: URL, handler: (responseCode: Int?, json: String?, exception: Exception?) -> Unit)
}
