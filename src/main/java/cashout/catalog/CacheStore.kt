package cashout.catalog

import app.balance.ProviderDenomination

/**
 * Cells of the grid of one catalog: an optional header image spanning both columns, then one cell
 * per denomination.
 */
sealed class CacheStore {

    data class Header(val url: String) : CacheStore()

    data class Item(val item: ProviderDenomination) : CacheStore()
}
