/*
 * Callback surface for ad events: notices, warnings and progress, URI errors, and each impression
 * stage from failure or showing to click and close, most tied to their request.
 */
package app.ads.bridge

import core.Impression
import core.SdkError

interface AdEventCallback {
    fun onNotice(notice: String)
    fun onProgress(name: String, progress: Int)
    fun onAdError(eventName: String, errorMsg: String, error: SdkError.UriCode)
    fun onWarning(warning: String)
    fun onImpressionFailed(request: AdRequest, impression: Impression, error: SdkError.ImpressionCode)
    fun onImpressionShown(impression: Impression)
    fun onImpressionClicked(impression: Impression, request: AdRequest)
    fun onImpressionClosed(request: AdRequest, impression: Impression)
}
