/*
 * Declares a two-flag store: a getter and setter for each flag, plus whole-file and key-based
 * operations and access through resource ids.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public interface CameraShowcasePrefs {

    /**
     * The implementation shown reads false until the flag is set.
     */
    boolean show();
    void show(boolean show);

    boolean snapReceipt();
    void snapReceipt(boolean snapReceipt);

    void clearAll();

    void clearPreferences();

    boolean contains(String key);

    SharedPreferences get();

    <V> V getValue(Context context, int keyId) throws SharedPreferenceActions.UnknownKeyException;

    void initDefaults();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void remove(String key);

    <V> void setValue(Context context, int keyId, V value) throws SharedPreferenceActions.UnknownKeyException;

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    
}
