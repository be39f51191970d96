/*
 * Contract for turning config text into a RampConfig delivered through a callback.
 */
package app.remoteconfig

interface RampConfigParser {
    fun parse(data: String, handler: (RampConfig?) -> Unit)
}
