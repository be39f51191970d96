/*
 * Fetches config text and reduces each outcome to one handler call: the body or null, plus whether
 * a retry may help. UrlProvider builds the URL and JsonFetcher runs the request; HTTP results are
 * also published to PWChannelRegistry.
 */
package app.remoteconfig

import app.ads.PWChannelRegistry

class ConfigFetcher(
    private val requestBuilder: UrlProvider,
    private val executor: JsonFetcher = HttpJsonFetcher()
) : DataLoader {

    override fun load(handler: (String?, Boolean) -> Unit) {
        val url = try {
            requestBuilder.buildUrl()
        } catch (e: Exception) {
            handler(null, false)
            return
        }

        executor.fetch(url) { code, body, error ->
            if (error != null) {
                PWChannelRegistry.publish("configHttpError", false, null, mapOf("error" to error))

                handler(null, true)
                return@fetch
            }

            // A missing status becomes Int.MAX_VALUE, which lies outside both ranges, so it counts
            // as recoverable; for example, 404 yields handler(null, false) and 503 yields
            // handler(null, true).
            val safeCode = code ?: Int.MAX_VALUE
            if (safeCode in 200..299) {
                PWChannelRegistry.publish("configHttpSuccess", false, null, body?.let { mapOf("config" to it) })

                handler(body, false)
                return@fetch
            }

            // Client errors (4xx) are not worth retrying
            val isRecoverable = safeCode !in 400..499
            PWChannelRegistry.publish("configHttpFailure", !isRecoverable, null, mapOf("status" to safeCode))

            handler(null, isRecoverable)
        }
    }
}
