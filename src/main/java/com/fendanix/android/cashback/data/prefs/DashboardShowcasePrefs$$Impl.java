/*
 * Stores three boolean dashboard showcase flags (show, nortetroGame and
 * nortetroCompleteDemographics) in the private preferences file "showcase_panel". Each getter
 * defaults to false, and each setter applies one key through its own editor. getValue and setValue
 * dispatch on the text of a string resource id. The bulk, lookup and listener methods share the
 * single SharedPreferences held in the field.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class DashboardShowcasePrefs$$Impl implements DashboardShowcasePrefs {
    private final SharedPreferences showcasePanelPreferences;

    public DashboardShowcasePrefs$$Impl(Context context) {
        // The cached instance for "showcase_panel" is shared with any other object that opens this
        // name.
        showcasePanelPreferences = context.getSharedPreferences("showcase_panel", Context.MODE_PRIVATE);
    }

    @Override
    public void clearPreferences() {
        // Removes exactly the three flag keys in one apply; clearAll instead wipes every key in
        // "showcase_panel".
        SharedPreferences.Editor editor = showcasePanelPreferences.edit();
        editor.remove("show");
        editor.remove("nortetroGame");
        editor.remove("nortetroCompleteDemographics");
        editor.apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException {
        // The resource text is compared with the three names in order; any other text throws
        // UnknownKeyException with that text. A match returns a Boolean under an unchecked cast to
        // V.
        String key = context.getString(resId);
        if (key.equals("show")) {
            return (V) (Boolean) show();
        } else if (key.equals("nortetroGame")) {
            return (V) (Boolean) nortetroGame();
        } else if (key.equals("nortetroCompleteDemographics")) {
            return (V) (Boolean) nortetroCompleteDemographics();
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public void initDefaults() {
        // Copies each flag's current value back into the file, false when absent, so all three
        // keys are present afterwards. commit returns only after the write completes.
        SharedPreferences.Editor editor = showcasePanelPreferences.edit();
        editor.putBoolean("show", show());
        editor.putBoolean("nortetroGame", nortetroGame());
        editor.putBoolean("nortetroCompleteDemographics", nortetroCompleteDemographics());
        editor.commit();
    }

    @Override
    public <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException {
        // A null value fails on unboxing, and a non-Boolean fails the cast; in both cases nothing
        // is stored.
        String key = context.getString(resId);
        if (key.equals("show")) {
            show((Boolean) value);
        } else if (key.equals("nortetroGame")) {
            nortetroGame((Boolean) value);
        } else if (key.equals("nortetroCompleteDemographics")) {
            nortetroCompleteDemographics((Boolean) value);
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public boolean show() {
        // Returns false both when the flag was set to false and when it was never set.
        return showcasePanelPreferences.getBoolean("show", false);
    }

    @Override
    public boolean nortetroCompleteDemographics() {
        return showcasePanelPreferences.getBoolean("nortetroCompleteDemographics", false);
    }

    @Override
    public boolean nortetroGame() {
        return showcasePanelPreferences.getBoolean("nortetroGame", false);
    }

    @Override
    public void show(boolean value) {
        // Uses its own editor and apply, so the change is visible in memory at once and written to
        // disk later.
        showcasePanelPreferences.edit().putBoolean("show", value).apply();
    }

    @Override
    public void nortetroCompleteDemographics(boolean value) {
        showcasePanelPreferences.edit().putBoolean("nortetroCompleteDemographics", value).apply();
    }

    @Override
    public void nortetroGame(boolean value) {
        showcasePanelPreferences.edit().putBoolean("nortetroGame", value).apply();
    }

    @Override
    public void clearAll() {
        showcasePanelPreferences.edit().clear().apply();
    }

    @Override
    public boolean contains(String name) {
        // Reports true only for keys actually written, by a setter or by initDefaults, not for
        // ones read through their false default.
        return showcasePanelPreferences.contains(name);
    }

    @Override
    public SharedPreferences get() {
        return showcasePanelPreferences;
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Android references the listener weakly, so the caller must keep its own strong
        // reference.
        showcasePanelPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void remove(String name) {
        showcasePanelPreferences.edit().remove(name).apply();
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        showcasePanelPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
