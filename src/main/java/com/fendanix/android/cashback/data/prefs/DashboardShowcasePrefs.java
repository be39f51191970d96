/*
 * Declares the dashboard showcase contract: a boolean getter and a same-named setter for each of
 * show, nortetroGame and nortetroCompleteDemographics. It adds bulk clearing, raw key checks and
 * removal, listener registration and access to the backing SharedPreferences. getValue and
 * setValue take a string resource id whose text must match a key name.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public interface DashboardShowcasePrefs {
    boolean show();
    void show(boolean value);
    boolean nortetroGame();
    void nortetroGame(boolean value);
    boolean nortetroCompleteDemographics();
    void nortetroCompleteDemographics(boolean value);

    void clearAll();
    void clearPreferences();
    boolean contains(String name);
    /**
     * Writes through the returned object bypass the typed setters but change the same stored
     * values.
     */
    SharedPreferences get();
    <V> V getValue(Context context, int i) throws SharedPreferenceActions.UnknownKeyException;
    void initDefaults();
    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    void remove(String name);
    <V> void setValue(Context context, int i, V v) throws SharedPreferenceActions.UnknownKeyException;
    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
