// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// told before and after a watcher formats the text.
package ru.tinkoff.decoro.watchers;

public interface FormattedTextChangeListener {
    /** Returning true leaves the new text unformatted. */
    boolean beforeFormatting(String oldValue, String newValue);

    void onTextFormatted(FormatWatcher formatter, String newFormattedText);
}
