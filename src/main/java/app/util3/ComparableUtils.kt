/*
 * Orders comparables with null placed before any value, and passes through Kotlin's natural-order
 * comparator.
 */
package app.util3

internal object ComparableUtils {
    fun <T: Comparable<*>> compareNullable(comparable: T?, comparable2: T?): Int {
        // The same reference, including both null, is equal. For example, (null, 5) gives -1 and
        // (5, null) gives 1.
        if (comparable === comparable2)
            return 0
        if (comparable == null)
            return -1
        if (comparable2 == null)
            return 1
        return (comparable as Comparable<Any>).compareTo(comparable2)
    }

    fun <T: Comparable<in T>> naturalOrder(): Comparator<T> {
        return kotlin.comparisons.naturalOrder<T>()
    }
}
