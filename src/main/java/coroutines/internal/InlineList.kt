package coroutines.internal

/**
 * Holds no element, a single element, or an [ArrayList] of elements.
 */
@Suppress("UNCHECKED_CAST")
internal inline class InlineList<E : Any>(@PublishedApi internal val holder: Any? = null) {

    /**
     * Always use the returned list. For empty and single holders the receiver is left unchanged,
     * while an existing ArrayList is mutated in place and shared.
     */
    fun addToInlineList(element: E): InlineList<E> {
        return when (holder) {
            null -> InlineList(element)
            is ArrayList<*> -> {
                (holder as ArrayList<E>).add(element)
                InlineList(holder)
            }
            else -> {
                // Turn the single element into a list with an initial capacity of 4
                val array = ArrayList<E>(4)
                array.add(holder as E)
                array.add(element)
                InlineList(array)
            }
        }
    }
}
