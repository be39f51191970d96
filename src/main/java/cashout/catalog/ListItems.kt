package cashout.catalog

import app.balance.CatalogListItemModel
import app.balance.ProviderDenomination

/**
 * Rows of the catalog list: the featured providers of all catalogs in one group, then one entry
 * per catalog.
 */
sealed class ListItems {

    data class ProviderGroup(val providers: List<ProviderDenomination>) : ListItems()

    data class CatalogEntry(val item: CatalogListItemModel) : ListItems()
}
