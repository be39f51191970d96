/*
 * Declares getter and setter pairs for the rater's last time and its don't-show-again flag.
 */
package com.fendanix.android.cashback_data.prefs;

import de.devland.esperandro.SharedPreferenceActions;

public interface RaterPrefs extends SharedPreferenceActions {
    long lastTime();

    void lastTime(long time);

    boolean dontShowAgain();

    void dontShowAgain(boolean doNotShow);
}
