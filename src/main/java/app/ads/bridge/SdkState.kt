/*
 * Singleton mutable holder for bucket values and a version string.
 */
package app.ads.bridge

object SdkState {
    var buckets: IntArray? = null

    var version = ""
}
