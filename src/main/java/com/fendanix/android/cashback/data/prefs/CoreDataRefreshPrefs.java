/*
 * Declares the data-refresh preference contract: a getter and a same-named setter for each of
 * forceUpdateDialog, latestRefreshVersion and latestRefreshTime, plus bulk, lookup and listener
 * methods over one SharedPreferences. getValue and setValue take a string resource id whose text
 * must equal one of those key names.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public interface CoreDataRefreshPrefs {
    boolean forceUpdateDialog();
    void forceUpdateDialog(boolean value);
    int latestRefreshVersion();
    void latestRefreshVersion(int value);
    long latestRefreshTime();
    void latestRefreshTime(long value);

    void clearAll();
    void clearPreferences();
    boolean contains(String name);
    /**
     * Exposes the backing preferences; writes made through it bypass the typed setters but land in
     * the same storage.
     */
    SharedPreferences get();
    <V> V getValue(Context context, int i) throws SharedPreferenceActions.UnknownKeyException;
    void initDefaults();
    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    void remove(String name);
    <V> void setValue(Context context, int i, V v) throws SharedPreferenceActions.UnknownKeyException;
    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
