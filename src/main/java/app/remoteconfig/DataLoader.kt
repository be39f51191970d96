/*
 * Contract for loading raw text; the retry flag tells callers such as RetryingDataLoader whether
 * another attempt is allowed.
 */
package app.remoteconfig

interface DataLoader {
    fun load(handler: (data: String?, retry: Boolean) -> Unit)
}
