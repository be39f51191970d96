/*
 * Shows one catalog's cells: a header cell with a single image, and denomination cells with
 * provider name, price and image. getSpanSize returns 2 for a header and 1 for an item, so a span
 * lookup built on it in a two-column grid gives the header the full width. Taps on items go to
 * onItemClick with that cell's denomination, and list updates are matched by DIFF.
 */
package cashout.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.balance.ProviderDenomination
import app.util.setOnSingleClickListener
import com.squareup.picasso.Picasso
import ui.pricetext.PriceTextFormatter.setPriceWithDefaults

/**
 * The two-column grid of one catalog: the header spans both columns, each denomination one.
 */
class GridAdapter(
    private val onItemClick: (ProviderDenomination) -> Unit
) : ListAdapter<CacheStore, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1

        private val DIFF = object : DiffUtil.ItemCallback<CacheStore>() {
            // Items match only when both provider id and denomination id agree, so the same
            // provider at two values stays as two rows. Headers match by full equality, so a new
            // header url counts as a different row, removed and inserted rather than changed.
            override fun areItemsTheSame(oldItem: CacheStore, newItem: CacheStore): Boolean {
                return when {
                    oldItem is CacheStore.Item && newItem is CacheStore.Item ->
                        oldItem.item.provider.id == newItem.item.provider.id &&
                            oldItem.item.denomination.id == newItem.item.denomination.id
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: CacheStore, newItem: CacheStore) = oldItem == newItem
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun getSpanSize(position: Int): Int {
        /**
         * Example with a header at position 0: it gives 2, while positions 1 and 2 give 1 each and
         * share the next row of two columns.
         */
        return if (getItem(position) is CacheStore.Header) 2 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CacheStore.Header -> TYPE_HEADER
            is CacheStore.Item -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_HEADER) R.layout.catalog_grid_header else R.layout.catalog_grid_item
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val cell = getItem(position)) {
            is CacheStore.Header ->
                Picasso.get().load(cell.url).into(view.findViewById<ImageView>(R.id.header_image))
            is CacheStore.Item -> {
                val denomination = cell.item
                view.findViewById<TextView>(R.id.item_name).text = denomination.provider.name
                setPriceWithDefaults(
                    view.findViewById(R.id.item_value),
                    denomination.denomination.value,
                    denomination.currency,
                    null,
                    null
                )
                Picasso.get().load(denomination.provider.image?.medium?.url)
                    .into(view.findViewById<ImageView>(R.id.item_image))
                // The listener is set again on every bind, so a recycled cell opens its current
                // denomination.
                view.setOnSingleClickListener { onItemClick(denomination) }
            }
        }
    }
}
