package app.mask;

/**
 * Listener on a decoro mask watcher. MaskBindings forwards onTextFormatted to its own callback.
 */
public interface MaskChangeListener extends ru.tinkoff.decoro.watchers.FormattedTextChangeListener {
    void onTextFormatted(ru.tinkoff.decoro.watchers.FormatWatcher watcher, String newValue);

    boolean beforeFormatting(String oldValue, String newValue);
}
