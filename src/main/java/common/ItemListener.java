package common;

/**
 * Told when the user taps an item of a list.
 */
public interface ItemListener<T> {
    void onItemClick(T item);
}
