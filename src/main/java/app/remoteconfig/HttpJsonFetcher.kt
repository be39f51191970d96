/*
 * Performs config HTTP requests off the caller's thread. fetch hands each URL to a lazily created
 * cached thread pool, and requestJson reports the outcome to the handler on that pool thread. A
 * 200 response delivers the body, any other status delivers only the code, and an exception thrown
 * before the handler runs delivers only the exception.
 */
package app.remoteconfig

import app.log.Log2
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HttpJsonFetcher: JsonFetcher {

    /**
     * Created on the first fetch; a cached pool reuses idle threads and starts new ones when all
     * of them are busy.
     */
    private val executor: ExecutorService by lazy {
        val defaultThreadFactory = Executors.defaultThreadFactory()
        Executors.newCachedThreadPool(defaultThreadFactory)
    }

    private fun requestJson(url: URL, handler: (responseCode: Int?, json: String?, exception: Exception?) -> Unit) {
        val con = url.openConnection() as HttpURLConnection
        con.setRequestProperty("Content-Type", "application/json; utf-8")
        var handled = false
        try {
            if (con.responseCode == 200) {
                val response = con.inputStream.bufferedReader().use { it.readText() }
                handled = true
                handler(con.responseCode, response, null)
            } else {
                handled = true
                handler(con.responseCode, null, null)
            }
        } catch (e: Exception) {
            // The handler already had this response: it is not called twice, and nothing is
            // thrown on the pool thread.
            if (handled) Log2.warnThrowable(e) else handler(null, null, e)
        } finally {
            con.disconnect()
        }
    }

    override fun fetch(url: URL, handler: (responseCode: Int?, json: String?, exception: Exception?) -> Unit) {
        executor.execute {
            requestJson(url, handler)
        }
    }
}
