package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemBinder;

public class RecyclerViewBindingAdapters {

    /**
     * A null list leaves the current adapter in place. Otherwise every call installs a new
     * ItemAdapter.
     */
    public static <T> void setItems(RecyclerView recyclerView, List<T> items, int layout, ItemBinder<T> binder) {
        if (items != null) {
            ItemAdapter<T> adapter = new ItemAdapter<>(layout, binder);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }

    public static <T> void setItems(RecyclerView recyclerView, List<T> items, int layout) {
        // Passes a null binder to ItemAdapter.
        setItems(recyclerView, items, layout, null);
    }

    public static void setNestedScrollingEnabled(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}
