/*
 * Shows the catalog list as two kinds of rows: a featured group with one image per provider
 * denomination, and one row per catalog. getItemViewType picks the layout per row type,
 * onBindViewHolder dispatches to bindGroup or bindCatalog, and the click handlers pass the tapped
 * denomination or catalog to the two lambdas given to the constructor. List updates go through
 * ListAdapter, with DIFF deciding which rows persist.
 */
package cashout.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.balance.CatalogModel
import app.balance.ProviderDenomination
import app.util.setOnSingleClickListener
import com.squareup.picasso.Picasso

/**
 * The list of catalogs. A featured group shows the ad image of each featured provider and opens
 * its denomination; a catalog entry opens that catalog's grid.
 */
class CatalogListAdapter(
    private val onItemClick: (ProviderDenomination) -> Unit,
    private val onCatalogClick: (CatalogModel) -> Unit
) : ListAdapter<ListItems, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_CATALOG = 1

        /**
         * Catalog entries match by catalog id, so a renamed catalog updates in place. Any two
         * featured groups count as the same row because only their classes are compared, and their
         * contents then differ whenever the provider list changes.
         */
        private val DIFF = object : DiffUtil.ItemCallback<ListItems>() {
            override fun areItemsTheSame(oldItem: ListItems, newItem: ListItems): Boolean {
                return when {
                    oldItem is ListItems.CatalogEntry && newItem is ListItems.CatalogEntry ->
                        oldItem.item.catalog.id == newItem.item.catalog.id
                    else -> oldItem.javaClass == newItem.javaClass
                }
            }

            override fun areContentsTheSame(oldItem: ListItems, newItem: ListItems) = oldItem == newItem
        }
    }

    /**
     * Holds no view references, so each bind looks its views up again.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItems.ProviderGroup -> TYPE_GROUP
            is ListItems.CatalogEntry -> TYPE_CATALOG
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_GROUP) R.layout.catalog_featured_group else R.layout.catalog_list_item
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItems.ProviderGroup -> bindGroup(holder.itemView, item)
            is ListItems.CatalogEntry -> bindCatalog(holder.itemView, item)
        }
    }

    private fun bindGroup(view: View, group: ListItems.ProviderGroup) {
        val container = view.findViewById<LinearLayout>(R.id.featured_container)
        // A recycled group view still holds the images from its last bind, so they are removed
        // before one ImageView per provider is added.
        container.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        group.providers.forEach { denomination ->
            val image = inflater.inflate(R.layout.catalog_featured_item, container, false) as ImageView
            Picasso.get().load(denomination.provider.adImage?.medium?.url).into(image)
            image.contentDescription = denomination.provider.name
            // Each listener captures its own denomination, so a tap opens the provider that this
            // image shows.
            image.setOnSingleClickListener { onItemClick(denomination) }
            container.addView(image)
        }
    }

    private fun bindCatalog(view: View, entry: ListItems.CatalogEntry) {
        val catalog = entry.item.catalog
        view.findViewById<TextView>(R.id.catalog_name).text = catalog.name
        Picasso.get().load(catalog.image?.medium?.url).into(view.findViewById<ImageView>(R.id.catalog_image))
        view.setOnSingleClickListener { onCatalogClick(catalog) }
    }
}
