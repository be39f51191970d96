/*
 * Turns config text into a PWConfig through PWConfigParser and calls the handler once with the
 * result or null. On success it publishes the JSON re-indented by four spaces; on any exception it
 * publishes the raw text instead.
 */
package app.remoteconfig

import app.ads.PWChannelRegistry
import app.ads.PWConfig
import app.ads.PWConfigParser
import org.json.JSONObject

class ConfigJsonParser : ConfigDataParser {

    override fun parse(data: String, handler: (PWConfig?) -> Unit) {
        var payload: PWConfig? = null
        try {
            val json = JSONObject(data)
            payload = PWConfigParser.parse(json)

            PWChannelRegistry.publish(
                "configParserSuccess", false, null,
                mutableMapOf("text" to json.toString(4))
            )
        } catch (e: Exception) {

            // Empty input gets a placeholder so that the error event never carries an empty text.
            val safe = if (data.isEmpty()) {
                "config file is empty"
            } else {
                data
            }
            PWChannelRegistry.publish(
                "configParserError", true, null,
                mutableMapOf("text" to safe)
            )
            handler(null)
            return
        }

        handler(payload)
    }
}
