package coroutines.internal

/**
 * Marker symbol named "CONDITION_FALSE".
 */
val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

/**
 * Returns the node held by a [NodeRef], or otherwise the value itself as a node.
 */
fun Any?.unwrap(): LockFreeLinkedListNode =
    (this as? NodeRef)?.node ?: this as LockFreeLinkedListNode
