/*
 * Contract for obtaining a PWConfig through a callback that may receive null.
 */
package app.remoteconfig

import app.ads.PWConfig

interface ConfigLoader {
    fun load(handler: (config: PWConfig?) -> Unit)
}
