package app.ads

/**
 * Counts the bidders still running; the completion runs once they have all answered, at once when
 * none runs.
 */
class BiddingTracker {
    private var pending = 0
    private var completion: (() -> Unit)? = null

    @Synchronized
    fun increment() {
        pending++
    }

    fun decrement() {
        synchronized(this) { pending-- }
        completeIfDone()
    }

    fun onComplete(block: () -> Unit) {
        synchronized(this) { completion = block }
        completeIfDone()
    }

    private fun completeIfDone() {
        val block = synchronized(this) {
            if (pending > 0) null else completion.also { completion = null }
        }
        block?.invoke()
    }
}
