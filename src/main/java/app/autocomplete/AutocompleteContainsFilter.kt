package app.autocomplete

import android.widget.ArrayAdapter
import android.widget.Filter
import app.log.Log2

/**
 * Matches items whose toString() contains the query anywhere, ignoring case, not only at the
 * start.
 */
class AutocompleteContainsFilter<T>(
    private val adapter: ArrayAdapter<T>,
    entire: List<T>
) : Filter() {

    /**
     * Kept separately from the adapter's contents, which publishResults clears and refills on
     * every query.
     */
    private val items: List<T> = entire

    // Filter and construct the result for the text change and store in
    // the Filter results
    override fun performFiltering(constraint: CharSequence): FilterResults {
        Log2.debugFormat("Autocomplete: Query - %s", constraint)

        return FilterResults().also {
            // An empty query leaves values null and count 0. publishResults reads that null as
            // "show every item".
            if (constraint.isNotEmpty()) {

                // A temporary array list
                val contains = arrayListOf<T>()

                // Loop through all your items
                for (item in items) {

                    // Check if this item contains the text being searched, ignoring case.
                    // If so, add it to the temp array list
                    if (item.toString().contains(constraint.toString(), true)) {
                        contains.add(item)
                    }
                }

                // Set the result values in the result
                it.values = contains

                // Set the count value in the result
                it.count = contains.size
            }
        }
    }

    // The method below will set the values for the results in the
    // values array of the ArrayAdapter instance.
    override fun publishResults(constraint: CharSequence, results: FilterResults) {

        // Clear adapter cache.
        adapter.clear()

        // If there is > 0 results
        if (results.count > 0) {

            // Add the matching entries.
            adapter.addAll(results.values as List<T>)

            Log2.debugFormat("Autocomplete: Have results - %s", results.values)
        } else if (results.values == null) {

            // Values not set: the query was empty.
            adapter.addAll(items)

            Log2.debugFormat("Autocomplete: Empty query")
        } else {
            Log2.debugFormat("Autocomplete: No results")
        }

        adapter.notifyDataSetChanged()
    }
}
