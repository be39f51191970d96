/*
 * Translates SDK error codes into the public load, presentation and URI error types, collapsing
 * several internal codes onto one public code and sending anything unlisted to INTERNAL.
 */
package app.ads.bridge

import api.LoadError
import api.PresentationError
import api.UriError
import core.SdkError

object ErrorMapper {

    /**
     * Maps by enum constant, so the result holds if constants are reordered; for example
     * TOO_MANY_CONNECTIONS and NETWORK_FAILURE both yield NETWORK_FAILURE, and both
     * internet-unavailable codes yield INTERNET_UNAVAILABLE.
     */
    fun toAdError(error: SdkError.ImpressionCode): LoadError {
        val adError = when (error) {
            SdkError.ImpressionCode.INTERNET_UNAVAILABLE -> LoadError.Code.INTERNET_UNAVAILABLE

            SdkError.ImpressionCode.TOO_MANY_CONNECTIONS -> LoadError.Code.NETWORK_FAILURE
            SdkError.ImpressionCode.NETWORK_FAILURE -> LoadError.Code.NETWORK_FAILURE
            SdkError.ImpressionCode.NO_AD_FOUND -> LoadError.Code.NO_AD_FOUND

            SdkError.ImpressionCode.SESSION_NOT_STARTED -> LoadError.Code.SESSION_NOT_STARTED

            SdkError.ImpressionCode.INVALID_RESPONSE -> LoadError.Code.SERVER_ERROR

            SdkError.ImpressionCode.ASSETS_DOWNLOAD_FAILURE,
            SdkError.ImpressionCode.ASSET_PREFETCH_IN_PROGRESS,
            SdkError.ImpressionCode.ASSET_MISSING -> {
                LoadError.Code.ASSET_DOWNLOAD_FAILURE
            }

            SdkError.ImpressionCode.INTERNET_UNAVAILABLE_AT_CACHE -> LoadError.Code.INTERNET_UNAVAILABLE

            else -> LoadError.Code.INTERNAL
        }
        return LoadError(adError)
    }

    fun toPresentationError(error: SdkError.ImpressionCode): PresentationError {
        // The impression code is matched by its declaration position.
        val adError = when (error.ordinal) {
            // Depends on the enum's current order: reordering or inserting constants in
            // SdkError.ImpressionCode changes these results; ordinals 1 and 31 both give
            // INTERNET_UNAVAILABLE, and any unlisted ordinal, such as 0, gives INTERNAL.
            1 -> PresentationError.Code.INTERNET_UNAVAILABLE

            9, 10, 12, 13, 14, 17, 18, 20, 26, 29, 30,
            -> PresentationError.Code.PRESENTATION_FAILURE


            6 -> PresentationError.Code.NO_CACHED_AD
            7 -> PresentationError.Code.SESSION_NOT_STARTED
            8 -> PresentationError.Code.AD_ALREADY_VISIBLE
            31 -> PresentationError.Code.INTERNET_UNAVAILABLE
            else -> PresentationError.Code.INTERNAL
        }
        return PresentationError(adError)
    }

    fun toUriError(error: SdkError.UriCode, errorMsg: String): UriError {
        val uriError = when (error) {
            SdkError.UriCode.URI_INVALID -> UriError.Code.URI_INVALID
            SdkError.UriCode.URI_UNRECOGNIZED -> UriError.Code.URI_UNRECOGNIZED
            else -> UriError.Code.INTERNAL
        }
        // The message string becomes the cause exception, so callers receive the text alongside
        // the mapped code.
        return UriError(uriError, Exception(errorMsg))
    }
}
