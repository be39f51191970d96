package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel

object CoroutineExtensionsKt {
    @JvmStatic
    suspend fun <E> sendIfNotClosed(channel: SendChannel<E>, value: E) {
        // When the channel is closed for send the value is dropped and Unit returned without suspending.
        if (channel.isClosedForSend) {
            return
        }
        channel.send(value)
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope) {
        scope.coroutineContext.cancel(null)
    }
}
