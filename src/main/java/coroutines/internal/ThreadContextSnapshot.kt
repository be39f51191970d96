/*
 * Records, for one coroutine context, each thread-context element with the value captured before
 * it was updated. restoreElements later passes every recorded element its stored value, last added
 * first.
 */
package coroutines.internal

import wm.g2_2
import kotlin.coroutines.CoroutineContext

internal class ThreadContextSnapshot(
    @JvmField val coroutineContext: CoroutineContext,
    size: Int
) {
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<g2_2<Any?>>(size)
    /**
     * i is the next free slot, so addElement may run at most size times before the arrays
     * overflow.
     */
    private var i = 0

    @Suppress("UNCHECKED_CAST")
    fun addElement(element: g2_2<*>, oldValue: Any?) {
        values[i] = oldValue
        elements[i++] = element as g2_2<Any?>
    }

    // Restores the elements in reverse order of their addition.
    fun restoreElements(context: CoroutineContext) {
        val elements = elements
        for (i in elements.size - 1 downTo 0) {
            // The !! needs every slot filled, so addElement must be called exactly size times
            // before restoring.
            elements[i]!!.h0(context, values[i])
        }
    }
}
