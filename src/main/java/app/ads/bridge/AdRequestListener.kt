/*
 * Receives an ad request once its result is ready.
 */
package app.ads.bridge

interface AdRequestListener {
    fun onRequestResult(request: AdRequest)
}
