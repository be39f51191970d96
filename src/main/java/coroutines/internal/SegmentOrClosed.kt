package coroutines.internal

/**
 * Holds either a [Segment] or the [CLOSED] marker.
 */
@Suppress("UNCHECKED_CAST")
internal inline class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {

    /**
     * Throws IllegalStateException when closed, so check isClosed first.
     */
    val segment: S
        get() = if (value === CLOSED) error("Does not contain segment") else value as S

    val isClosed: Boolean
        get() = value === CLOSED
}
