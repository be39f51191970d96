/*
 * Declares the rater preference contract: a getter and a same-named setter for lastTime (long) and
 * dontShowAgain (boolean). It adds bulk clearing, raw key checks, listener registration and access
 * to the backing SharedPreferences. getValue and setValue take a string resource id whose text
 * must equal one of the two key names.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public interface RaterPrefs {
    long lastTime();
    void lastTime(long value);
    boolean dontShowAgain();
    void dontShowAgain(boolean value);

    void clearAll();
    void clearPreferences();
    boolean contains(String name);
    SharedPreferences get();
    <V> V getValue(Context context, int i) throws SharedPreferenceActions.UnknownKeyException;
    void initDefaults();
    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    void remove(String name);
    <V> void setValue(Context context, int i, V v) throws SharedPreferenceActions.UnknownKeyException;
    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
