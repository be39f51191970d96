/*
 * Array helpers that allocate an array of a given array's runtime element type and check an end
 * index against a size.
 */
package app.util2

internal fun <T> copyOfArray(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

internal fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, and only larger values throw.
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
