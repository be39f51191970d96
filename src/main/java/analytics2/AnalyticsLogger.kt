/*
 * Contract for logging named events and checking analytics backend readiness.
 */
package analytics2

interface AnalyticsLogger {
    fun logEvent(name: String, params: Map<String, String>?)
    fun isFirebaseReady(): Boolean
}
