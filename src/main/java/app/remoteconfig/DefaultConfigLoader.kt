package app.remoteconfig

import app.ads.PWConfig

/**
 * Fetches the config text and parses it; a fetched config that parses is kept in the store, whose
 * copy is parsed instead when nothing could be fetched. The handler gets null when neither gives a
 * config.
 */
class DefaultConfigLoader(
    private val dataLoader: DataLoader,
    private val parser: ConfigDataParser,
    private val store: ConfigStore?,
) : ConfigLoader {
    override fun load(handler: (config: PWConfig?) -> Unit) {
        dataLoader.load { data, _ ->
            val text = data ?: store?.load()
            if (text == null) {
                handler(null)
                return@load
            }
            parser.parse(text) { config ->
                if (config != null && data != null) store?.save(data)
                handler(config)
            }
        }
    }
}
