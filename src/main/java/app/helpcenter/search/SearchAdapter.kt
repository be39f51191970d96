/*
 * Backs a search field's suggestion dropdown. setItems stores the articles, and the Filter runs
 * ArticleSearch against them with the typed text, producing SearchItem rows. Android runs
 * performFiltering off the main thread, then publishResults on it. publishResults swaps the
 * matches into results, which the count, item, id and view methods all read.
 */
package app.helpcenter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.search2.ArticleSearch
import app.search3.SearchItem
import app.search3.SearchItemViewHolder
import com.fendanix.android.R
import entity.ArticleEntity

/**
 * Suggestions for the help-center search field: the typed text is matched against the articles
 * given to setItems.
 */
class SearchAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private val articleSearch = ArticleSearch()
    /**
     * Replaced whole by setItems. Only the next filtering pass reads it, so rows already shown
     * don't change.
     */
    private var articles: List<ArticleEntity> = emptyList()
    private var results: List<SearchItem> = emptyList()

    fun setItems(items: List<ArticleEntity>) {
        articles = items
    }

    override fun getCount() = results.size

    override fun getItem(position: Int): SearchItem = results[position]

    override fun getItemId(position: Int) = results[position].itemId

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps the SearchItemViewHolder set in its tag when it was inflated, so
        // only new rows are inflated.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.help_search_item, parent, false)
            .also { it.tag = SearchItemViewHolder(it) }
        (view.tag as SearchItemViewHolder).bind(results[position], position)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank text gives no suggestions. Other text is trimmed first, so "  tax "
            // searches for "tax".
            val found = if (constraint.isNullOrBlank()) emptyList()
            else articleSearch.search(constraint.toString().trim(), articles).toList()
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // A missing value, or one that isn't a List, counts as no results.
            results = (filterResults?.values as? List<SearchItem>).orEmpty()
            // An empty result invalidates the data set instead of reporting a change.
            if (results.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // The field shows the chosen suggestion's title. A value that isn't a SearchItem becomes
        // empty text.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? SearchItem)?.title ?: ""
    }
}
