/*
 * Auto-complete field that gives up focus when back is pressed while the soft keyboard is up.
 */
package com.fendanix.android.ui.help.root.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.fendanix.android.ui.widget.autocomplete.InstantAutoComplete;

public final class ClearFocusAutoCompleteTextView extends InstantAutoComplete {
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Drop focus when the back key is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }

        // The event still goes to the default handling, so the back key keeps its usual keyboard
        // behaviour as well.
        return super.onKeyPreIme(keyCode, event);
    }

    public ClearFocusAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
