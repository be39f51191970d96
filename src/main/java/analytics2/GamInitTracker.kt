/*
 * Once Firebase is ready, subscribes to the channel registry and logs a gamInit event with a fixed
 * sdk_version whenever the callback receives method gamInit.
 */
package analytics2

import app.ads.PWChannelRegistry

class GamInitTracker(private val logger: AnalyticsLogger) {

    fun trackSdkInit(){

        if (!logger.isFirebaseReady()) return
        PWChannelRegistry.subscribe(
            this,
            { _, _, _ -> true },
            { _, method, _, _, args ->
                if (method == "gamInit") {
                    logger.logEvent("gamInit", mapOf("sdk_version" to "9.1.0"))
                }
            }
        )
    }
}
