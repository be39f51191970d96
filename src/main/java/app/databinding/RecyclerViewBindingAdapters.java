/*
 * Static helpers that put a list into a RecyclerView through a new ItemAdapter, built from a
 * layout id and an optional listener, and that toggle nested scrolling.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.ItemAdapter;
import common.ItemListener;

public class RecyclerViewBindingAdapters {

    public static <T> void setItems(RecyclerView recyclerView, List<T> items, int layout, ItemListener<T> listener) {
        // A null list leaves any existing adapter in place. Otherwise each call replaces the
        // adapter with a fresh one, even when the list is the same.
        if (items != null) {
            ItemAdapter<T, ViewDataBinding> adapter = new ItemAdapter<>(layout, listener);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }

    public static <T> void setItems(RecyclerView recyclerView, List<T> items, int layout) {
        // Passes a null listener to ItemAdapter.
        setItems(recyclerView, items, layout, null);
    }

    public static void setNestedScrollingEnabled(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}
