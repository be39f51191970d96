/*
 * Keeps a process-wide map of listeners, each held only by a weak reference and paired with a
 * filter and an action. publish runs the action of every live listener whose filter accepts the
 * event. subscribe returns a token whose closure removes that channel. Channels whose listener has
 * been garbage-collected are dropped during the next publish. The map is a plain HashMap with no
 * synchronization.
 */
package app.ads

import java.lang.ref.WeakReference

object PWChannelRegistry {
    private data class PWChannel(
        val listenerRef: WeakReference<Any>,
        val filter: (String, Boolean, Map<String, Any>) -> Boolean,
        val action: (Any, String, Boolean, Map<String, Any>, Map<String, Any>) -> Unit,
    )
    fun now() = System.currentTimeMillis()
    private val channels = HashMap<WeakReference<Any>, PWChannel>()
    fun subscribe(
        listener: Any,
        filter: (String, Boolean, Map<String, Any>) -> Boolean,
        action: (Any, String, Boolean, Map<String, Any>, Map<String, Any>) -> Unit
    ): PWListenerToken {
        /**
         * WeakReference compares by identity, so subscribing the same listener twice creates two
         * channels, and each one is removed only by its own token.
         */
        val channelKey = WeakReference(listener)
        val channel = PWChannel(channelKey, filter, action)
        channels[channelKey] = channel
        val cancel: () -> Unit = {
            channels.remove(channelKey)
        }
        return PWListenerToken(cancel)
    }
    fun publish(
        event: String,
        errorResponse: Boolean,
        settings: Map<String, Any>?,
        data: Map<String, Any>?,
    ) {
        // Iterate over a copy so channels of collected listeners can be removed meanwhile
        HashMap(channels).values.forEach {
            val listener = it.listenerRef.get()
            if (listener == null) channels.remove(it.listenerRef)
            else {
                // Null settings and data become empty maps, so filter and action always receive
                // non-null maps.
                val eventSettings = settings ?: HashMap()
                val eventData = data ?: emptyMap()
                val pass = it.filter(event, errorResponse, eventSettings)
                if (pass) it.action(listener, event, errorResponse, eventSettings, eventData)
            }
        }
    }
}
