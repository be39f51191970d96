package coroutines.internal

import wm.g2_2
import kotlin.coroutines.CoroutineContext

// Yields 0 for no thread context elements, the element itself for exactly one, and the count for more.
private val countElementsFn: (countPlusOne: Any?, CoroutineContext.b_2) -> Any?
        = { countPlusOne, element ->
    if (element is g2_2<*>)
        ((countPlusOne as? Int) ?: 1).let { if (it == 0) element else it + 1 }
    else countPlusOne
}

/**
 * Keeps the first g2_2 the fold reaches and ignores any later ones.
 */
@Suppress("UNCHECKED_CAST")
private val findThreadElementFn: (result: g2_2<Any?>?, CoroutineContext.b_2)
-> g2_2<Any?>? = { result, element ->
    result ?: (element as? g2_2<Any?>)
}

// Stores each thread context element's previous value into the snapshot.
@Suppress("UNCHECKED_CAST")
private val updateThreadStateFn:
            (ThreadContextSnapshot, CoroutineContext.b_2) -> ThreadContextSnapshot
        = { state, element ->
    if (element is g2_2<*>) {
        element as g2_2<Any?>
        state.addElement(element, element.Y(state.coroutineContext))
    }
    state
}

/**
 * Returns 0 when [context] has no thread context elements, the element itself when it has
 * exactly one, and otherwise their count.
 */
fun countThreadElements(context: CoroutineContext): Any {
    // The fold starts at non-null 0, so !! holds. Example with three elements: 0, then the
    // element, then 2, then 3.
    return context.f(0, countElementsFn)!!
}

/**
 * Reverts the change to the thread context made by [prepareThreadContext].
 */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    // oldState must be the value prepareThreadContext returned for this same context.
    when {
        oldState === noThreadElements -> {}
        oldState is ThreadContextSnapshot -> oldState.restoreElements(context)
        else -> (context.f(null, findThreadElementFn) as g2_2<Any?>)
            .h0(context, oldState)
    }
}

/**
 * Updates the thread context elements of [context] and returns what is needed to restore them:
 * [noThreadElements] when there are none, a [ThreadContextSnapshot] when there are several,
 * or the old value of a single element.
 */
@Suppress("UNCHECKED_CAST")
fun prepareThreadContext(context: CoroutineContext, countOrOldElement: Any?) : Any? {
    // A count from an earlier countThreadElements call skips a second fold. Null means count now.
    val elementsCountOrSnapshot = countOrOldElement ?: countThreadElements(context)

    // Identity works because the JVM caches boxed 0.
    return if (elementsCountOrSnapshot === 0) {
        noThreadElements
    } else if (elementsCountOrSnapshot is Int) {
        // The snapshot is sized to the count, and the fold fills it with each element's old value.
        context.f(ThreadContextSnapshot(context, elementsCountOrSnapshot), updateThreadStateFn)
    } else {
        (elementsCountOrSnapshot as g2_2<Any?>).Y(context)
    }
}

/**
 * Marker indicating that the coroutine context has no thread context elements.
 */
@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS")
