package common;

/**
 * A HeaderAdapter for lists; with a null HeaderFactory it has no header row.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends HeaderAdapter<T, VH> {

    public BaseListAdapter() {
        super(null);
    }

    public BaseListAdapter(HeaderFactory headerFactory) {
        super(headerFactory);
    }
}
