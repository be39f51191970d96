/*
 * Pairs an optional impression with an optional error code; neither field is required.
 */
package app.ads.bridge

import core.Impression
import core.SdkError

data class ImpressionHolder(
    val impression: Impression?,
    val error: SdkError.ImpressionCode?
) {
    override fun toString(): String {
        return "ImpressionHolder(impression=$impression, error=$error)"
    }
}
