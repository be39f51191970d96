package app.ads

/**
 * Holds the closure that removes the listener's channel from the registry.
 */
data class PWListenerToken (
    val cancelationClosure: () -> Unit
)
