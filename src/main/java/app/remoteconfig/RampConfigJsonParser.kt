/*
 * Parses config text into a RampConfig through parseConfig and publishes pretty-printed JSON on
 * success or the raw text on any exception, then calls the handler once.
 */
package app.remoteconfig

import app.ads.PWChannelRegistry
import org.json.JSONObject

class RampConfigJsonParser : RampConfigParser {

    override fun parse(data: String, handler: (RampConfig?) -> Unit) {
        var payload: RampConfig? = null
        try {
            val json = JSONObject(data)
            payload = parseConfig(json)

            PWChannelRegistry.publish(
                "configParserSuccess",
                false,
                null,
                mutableMapOf("text" to json.toString(4))
            )

        } catch (e: Exception) {
            val safe = if (data.isEmpty()) "config file is empty" else data

            PWChannelRegistry.publish(
                "configParserError",
                true,
                null,
                mutableMapOf("text" to safe)
            )

            handler(null)
            return
        }

        // This call stays outside the try, so an exception thrown by the handler itself is not
        // reported as a parser error.
        handler(payload)
    }
}
