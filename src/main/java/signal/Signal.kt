package signal

/**
 * A value that carries nothing: pushed into a subject only to say that something happened.
 */
object Signal
