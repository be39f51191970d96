// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// a TextWatcher that rewrites the text of its TextView through a mask after each change.
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.tinkoff.decoro.Mask;

/**
 * Reformats its TextView through a fresh mask on install and after each edit. The selfEdit flag
 * keeps the watcher's own replacement from being formatted again, and a callback returning true
 * from beforeFormatting leaves that edit as typed.
 */
public abstract class FormatWatcher implements TextWatcher {
    private Mask mask;
    private TextView textView;
    private FormattedTextChangeListener callback;
    private boolean selfEdit;

    protected abstract Mask createMask();

    public void installOn(TextView textView) {
        if (this.textView != null) {
            this.textView.removeTextChangedListener(this);
        }
        this.textView = textView;
        textView.addTextChangedListener(this);
        refreshMask();
    }

    public void removeFromTextView() {
        if (textView != null) {
            textView.removeTextChangedListener(this);
            textView = null;
        }
    }

    /** Builds a new mask and formats the current text with it. */
    public void refreshMask() {
        mask = createMask();
        if (textView != null) {
            CharSequence text = textView.getText();
            mask.insertFront(text == null ? "" : text);
            String formatted = mask.toString();
            if (!formatted.contentEquals(text == null ? "" : text)) {
                selfEdit = true;
                textView.setText(formatted);
                selfEdit = false;
            }
        }
    }

    public Mask getMask() {
        return mask;
    }

    public void setCallback(FormattedTextChangeListener callback) {
        this.callback = callback;
    }

    public boolean isInstalled() {
        return textView != null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfEdit || mask == null) {
            return;
        }
        String oldValue = mask.toString();
        String newValue = s.toString();
        if (callback != null && callback.beforeFormatting(oldValue, newValue)) {
            return;
        }
        mask.insertFront(newValue);
        String formatted = mask.toString();
        if (!formatted.equals(newValue)) {
            selfEdit = true;
            s.replace(0, s.length(), formatted);
            selfEdit = false;
        }
        if (callback != null) {
            callback.onTextFormatted(this, formatted);
        }
    }
}
