package support;

/**
 * Listeners that list adapters hand their rows' events to.
 */
public final class ItemListeners {

    private ItemListeners() {
    }

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }
}
