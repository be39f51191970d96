/*
 * Keeps a selected item, its display text and an AutoCompleteTextView in step. Picking a
 * suggestion sets the item, and the item's callback copies its toString() into the text. Editing
 * the text to something that no listed item renders as clears the item. Clicking or focusing the
 * field clears any selection and reopens the dropdown. Each bind call registers new callbacks on
 * the shared observables.
 */
package app.autocomplete;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableArrayList;

import app.helpers.ObservableString;
import app.log.Log2;

public final class AutoCompleteBinder<T> {
	private final ObservableArrayList<T> items;
	private final ObservableField<T> item;
	private final ObservableString itemText;

	public AutoCompleteBinder(ObservableArrayList<T> items,
			          ObservableField<T> item,
			          ObservableString itemText) {
		this.items = items;
		this.item = item;
		this.itemText = itemText;
	}

	/**
	 * @param adapter which will be listened to by {@code autocomplete} for showing suggestions and updating {@link #item}
	 * @param autocomplete to bind with {@code adapter}
	 */
	public void bind(ArrayAdapter<T> adapter, AutoCompleteTextView autocomplete) {
		bind(adapter, autocomplete, null);
	}

	/**
	 * @param onSelected executed only and after {@link #item} is set.
	 * @see {@link #bind(ArrayAdapter, AutoCompleteTextView)}
	 */
	public void bind(ArrayAdapter<T> adapter, AutoCompleteTextView autocomplete, Runnable onSelected) {
	    autocomplete.setAdapter(adapter);
		autocomplete.setOnClickListener(view -> {
		    if (item.get() != null) {
			clearSelection();
		    }
		    showDropDownSafely(autocomplete);
		});
		// Gaining focus always clears the selection, while losing focus clears only when no item
		// was chosen, so unmatched typed text is wiped.
		autocomplete.setOnFocusChangeListener((view, hasFocus) -> {
		    if (!hasFocus && item.get() == null ||
			hasFocus) {
			clearSelection();
		    }
		    if (hasFocus) {
			showDropDownSafely(autocomplete);
		    }
		});
		autocomplete.setOnItemClickListener((parent, view, position, id) -> {
		    // item.set fires the item callback first, so itemText already holds the new label when
		    // onSelected runs.
		    item.set(adapter.getItem(position));
		    if (onSelected != null) onSelected.run();
		});
		item.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
		    @Override
		    public void onPropertyChanged(Observable sender, int propertyId) {
			itemText.set(item.get() == null ? null : item.get().toString());
		    }
		});
		itemText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
		    @Override
		    public void onPropertyChanged(Observable sender, int propertyId) {
			// clearSelection sets item to null before the text, so the itemText change it causes
			// finds no item and does not clear again.
			if (item.get() != null && !containsText(itemText.get())) {
			    clearSelection();
			}
		    }
		});
	}

	private void clearSelection() {
		item.set(null);
		itemText.set(null);
	}

	/**
	 * Compares String.valueOf of each item, so a null item matches the text "null" and a null text
	 * never matches.
	 */
	private boolean containsText(final String text) {
		for (T item : items) {
			if (String.valueOf(item).equals(text)) {
				return true;
			}
		}
		return false;
	}

	private void showDropDownSafely(AutoCompleteTextView autocomplete) {
		try {
			autocomplete.showDropDown();
		} catch (Throwable e) {
			Log2.warnThrowable(e);
		}
	}
}
