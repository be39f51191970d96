/*
 * An ArrayAdapter using the platform one-line dropdown layout, whose filter is an
 * AutocompleteContainsFilter built over the list given at construction.
 */
package app.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public final class FilterableArrayAdapter<T> extends ArrayAdapter<T> {

	private final List<T> items;

	public FilterableArrayAdapter(Context context, List<? extends T> items) {
		super(context, android.R.layout.simple_dropdown_item_1line);
		// The cast keeps the caller's list reference; it does not copy it.
		this.items = (List<T>) items;
	}

	@Override
	public Filter getFilter() {
		return new AutocompleteContainsFilter<>(this, items);
	}
}
