/*
 * Declares the show flag as a getter and setter pair, which ShowcasePrefs extends.
 */
package com.fendanix.android.cashback_data.prefs;

import de.devland.esperandro.SharedPreferenceActions;

public interface ShowcaseBasePrefs extends SharedPreferenceActions {

    boolean show();

    void show(boolean value);
}
