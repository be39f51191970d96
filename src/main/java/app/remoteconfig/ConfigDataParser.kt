/*
 * Contract for turning raw config text into a PWConfig, delivered through a callback.
 */
package app.remoteconfig

import app.ads.PWConfig

interface ConfigDataParser {
    fun parse(data: String, handler: (config: PWConfig?) -> Unit)
}
