/*
 * Declares the coupon showcase contract: a boolean getter and a same-named setter for each of
 * helpCenter, bookButton, show, tabs and details. It adds bulk clearing, key checks, listener
 * registration and access to the backing SharedPreferences. getValue and setValue resolve a string
 * resource id whose text must equal one of those names.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public interface CouponShowcasePrefs {
    boolean helpCenter();
    void helpCenter(boolean value);
    boolean bookButton();
    void bookButton(boolean value);
    boolean show();
    void show(boolean value);
    boolean tabs();
    void tabs(boolean value);
    boolean details();
    void details(boolean value);

    void clearAll();
    /**
     * Narrower than clearAll: it removes only the five declared keys.
     */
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
