package app.helpers;

/**
 * Wrapper around a value which can be used only once.
 */
public class SingleUseValue<T> {

    private final T value;
    /**
     * Set on the first take() and never cleared. A wrapped null looks the same as a consumed
     * value.
     */
    private boolean consumed;

    public SingleUseValue(T value) {
        this.value = value;
    }

    /**
     * Perform actual "use" of wrapped value.
     *
     * @return the wrapped value on the first call, null afterwards.
     */
    public T take() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return value;
    }

}
