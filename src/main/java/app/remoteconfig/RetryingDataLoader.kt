/*
 * Wraps another DataLoader and repeats failed loads after a fixed delay, as long as the inner
 * loader flags them as retryable, up to count attempts in total. Callbacks hold only weak
 * references, so if this loader is collected the outer handler is never called.
 */
package app.remoteconfig

import app.ads.PWChannelRegistry
import java.lang.ref.WeakReference

class RetryingDataLoader (
    private val dataLoader: DataLoader,
    private val count: Int,
    private val timeInterval: Long
): DataLoader {

    private var retryCount = 0
    private var scheduler: Scheduler = TimerScheduler()

    override fun load(handler: (String?, retry: Boolean) -> Unit) {
        retryCount = 1
        startLoad(handler)
    }

    private fun startLoad(handler: (String?, retry: Boolean) -> Unit) {
        val weakThis = WeakReference(this)
        dataLoader.load { data, retry ->
            weakThis.get()?.handleResult(data, retry, handler)
        }
    }

    private fun handleResult(data: String?, retry: Boolean, handler: (String?, retry: Boolean) -> Unit) {
        if (data != null) {
            handler(data, false)
            return
        }
        // retryCount counts attempts made. With count 3, failures after attempts 1 and 2 retry,
        // and the third failure reports null; a count of 1 or less never retries.
        if (retry && retryCount < count) {
            PWChannelRegistry.publish(
                "configRetry",
                false,
                null,
                mapOf(
                    "count" to count,
                    "total" to retryCount
                )
            )
            retryCount += 1
            val weakThis = WeakReference(this)
            scheduler.schedule(timeInterval) {
                weakThis.get()?.startLoad(handler)
            }
        } else {
            handler(null, false)
        }
    }
}
