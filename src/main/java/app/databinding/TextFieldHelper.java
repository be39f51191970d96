/*
 * Two static helpers for text fields, each doing nothing when its boolean is false and neither
 * undoing its effect on a later false. One blocks text selection and long-press actions on a
 * TextView. The other, if the EditText already carries a maximum-length filter, moves focus
 * forward once the text reaches that length.
 */
package app.databinding;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextFieldHelper {

    public static void disableTextSelection(@NonNull TextView editText, boolean disable) {
        if (!disable) {
            return;
        }
        // Replaces the whole input type with just this flag, so any earlier class or variation
        // bits set on the view are lost.
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // onCreateActionMode returning false cancels the selection action mode before it can show.
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    public static void applyMaxLengthNavigation(@NonNull EditText editText, boolean enabled) {
        //maxLength filter
        InputFilter.LengthFilter lengthFilter = null;

        // Only the first LengthFilter is used; with none, nothing is added even when enabled is
        // true.
        for (InputFilter inputFilter : editText.getFilters()) {
            if (inputFilter instanceof InputFilter.LengthFilter) {
                lengthFilter = (InputFilter.LengthFilter) inputFilter;
                break;
            }
        }

        //if filter found add listener
        if (enabled && lengthFilter != null) {
            final InputFilter.LengthFilter finalLengthFilter = lengthFilter;

            // Each call adds another watcher, and the watcher keeps the filter found now, so a
            // filter swapped in later is not seen.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //check if max length reached and focus next view
                    if (s.length() == finalLengthFilter.getMax()) {
                        // The test uses equality, so with a max of 4, typing the fourth character
                        // moves focus on, while deleting back to 3 does not. focusSearch returns
                        // null when nothing lies ahead in the focus order, hence the check.
                        final View nextView = editText.focusSearch(View.FOCUS_FORWARD);
                        if (nextView != null) nextView.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
