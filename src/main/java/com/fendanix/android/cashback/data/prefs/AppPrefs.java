/*
 * Declares the contract for app-wide preferences: an overloaded getter and setter per stored
 * value, plus generic access by resource id, clearing, and change listeners. AppPrefs$$Impl backs
 * it with a SharedPreferences file.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

import entity.LocalizationInfo;

public interface AppPrefs {
    boolean locationPermissionDeniedAtLeastOnce();

    void locationPermissionDeniedAtLeastOnce(boolean value);

    boolean referrer();

    void referrer(boolean value);

    String baseUrl();

    void baseUrl(String value);

    boolean isIntroShown();

    void isIntroShown(boolean isIntroShown);

    String lastUser();

    void lastUser(String value);

    String lastUserFullName();

    void lastUserFullName(String value);

    boolean isShowcaseFlowMigrated();

    void isShowcaseFlowMigrated(boolean isShowcaseFlowMigrated);

    String lastUserGlobalId();

    void lastUserGlobalId(String value);

    String advertisingId();

    void advertisingId(String value);

    String activationCode();

    void activationCode(String value);

    LocalizationInfo localization();

    void localization(LocalizationInfo value);

    /**
     * In AppPrefs$$Impl, this empties the whole backing file, while clearPreferences removes only
     * the keys this interface names.
     */
    void clearAll();

    void clearPreferences();

    boolean contains(String key);

    /**
     * Hands out the raw SharedPreferences that sits behind the typed accessors.
     */
    SharedPreferences get();

    <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException;

    /**
     * Writes the current value of each key back, so contains() reports every key as present
     * afterwards.
     */
    void initDefaults();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void remove(String key);

    <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException;

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
