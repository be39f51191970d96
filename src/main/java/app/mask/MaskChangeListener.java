package app.mask;

/**
 * Listener on a decoro mask watcher. MaskBindings forwards onValueChanged to its own callback.
 */
public interface MaskChangeListener {
    void onValueChanged(ru.tinkoff.decoro.watchers.FormatWatcher watcher, String newValue);

    boolean accepts(String oldValue, String newValue);
}
