/*
 * Binds decoro input masks to EditTexts for two-way data binding. attachMask parses the pattern
 * into a terminated mask, installs a format watcher and stores it as the view's tag under
 * ViewIds.maskWatcher. It then calls the inverse-binding listener after each formatting.
 * setMaskedText and getUnmaskedText read that tag back, so attachMask must run first on the same
 * EditText.
 */
package app.verification;

import android.widget.EditText;

import androidx.databinding.InverseBindingListener;

import app.mask.MaskChangeListener;
import resources.ViewIds;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;

public class MaskBindings {
    public static void attachMask(EditText editText, String pattern, InverseBindingListener callback) {

        MaskImpl mask = MaskImpl.createTerminated(new ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser() {
            @Override
            protected Slot slotFromNonUnderscoredChar(char maskChar) {
                return super.slotFromNonUnderscoredChar(maskChar).withTags(14779);
            }
        }.parseSlots(pattern));

        ru.tinkoff.decoro.watchers.FormatWatcher watcher = new ru.tinkoff.decoro.watchers.MaskFormatWatcher(mask);
        watcher.installOn(editText);

        editText.setTag(ViewIds.maskWatcher, watcher);

        watcher.setCallback(new MaskChangeListener() {
            @Override
            public void onTextFormatted(ru.tinkoff.decoro.watchers.FormatWatcher watcher, String newValue) {
                // callback may be null; formatting still happens, but nothing is notified.
                if (callback != null) {
                    callback.onChange();
                }
            }

            @Override
            public boolean beforeFormatting(String oldValue, String newValue) {
                return false;
            }
        });
    }

    public static void setMaskedText(EditText editText, String masked) {
        CharSequence currentText = editText.getText();
        // Returns early when the value is the same object as the current text, or is null while
        // the field is empty, which avoids a needless setText.
        if (masked == currentText || (masked == null && currentText.length() == 0)) {
            return;
        }
        ru.tinkoff.decoro.watchers.FormatWatcher watcher =
                (ru.tinkoff.decoro.watchers.FormatWatcher) editText.getTag(ViewIds.maskWatcher);
        // Also returns early when the mask's unformatted content already equals the value, so an
        // echoed binding update does not set the text again.
        if (watcher.getMask().toUnformattedString().equals(masked)) {
            return;
        }
        editText.setText(masked);
    }

    public static String getUnmaskedText(EditText editText) {
        ru.tinkoff.decoro.watchers.FormatWatcher watcher =
                (ru.tinkoff.decoro.watchers.FormatWatcher) editText.getTag(ViewIds.maskWatcher);
        return watcher.getMask().toUnformattedString();
    }
}
