package items;

/**
 * Told when the user taps an item of a list.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
