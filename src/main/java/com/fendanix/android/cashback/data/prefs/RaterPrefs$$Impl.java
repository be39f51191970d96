/*
 * Records rating-prompt state in the private preferences file "rater": a long lastTime and a
 * boolean dontShowAgain. lastTime reads -1 and dontShowAgain reads false until each is stored.
 * getValue and setValue route a string resource id to those accessors. The remaining methods
 * clear, check, expose or listen on the one SharedPreferences held in the field.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class RaterPrefs$$Impl implements RaterPrefs {
    private final SharedPreferences raterPreferences;

    public RaterPrefs$$Impl(Context context) {
        // Android caches one instance per file name, so every RaterPrefs object shares these
        // values.
        raterPreferences = context.getSharedPreferences("rater", Context.MODE_PRIVATE);
    }

    @Override
    public void clearPreferences() {
        // Removes the two known keys in one apply and leaves any other key in the file.
        SharedPreferences.Editor editor = raterPreferences.edit();
        editor.remove("lastTime");
        editor.remove("dontShowAgain");
        editor.apply();
    }

    @Override
    public boolean dontShowAgain() {
        return raterPreferences.getBoolean("dontShowAgain", false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException {
        String key = context.getString(resId);
        if (key.equals("lastTime")) {
            return (V) (Long) lastTime();
        } else if (key.equals("dontShowAgain")) {
            return (V) (Boolean) dontShowAgain();
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public void initDefaults() {
        // Persists the current values, -1 and false on a fresh file, so both keys then exist;
        // commit waits for the disk write.
        SharedPreferences.Editor editor = raterPreferences.edit();
        editor.putLong("lastTime", lastTime());
        editor.putBoolean("dontShowAgain", dontShowAgain());
        editor.commit();
    }

    @Override
    public long lastTime() {
        // -1 lets callers tell "no time recorded yet" apart from a stored timestamp.
        return raterPreferences.getLong("lastTime", -1);
    }

    @Override
    public <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException {
        // lastTime requires a Long: passing an Integer such as 0 throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        String key = context.getString(resId);
        if (key.equals("lastTime")) {
            lastTime((Long) value);
        } else if (key.equals("dontShowAgain")) {
            dontShowAgain((Boolean) value);
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public void dontShowAgain(boolean value) {
        raterPreferences.edit().putBoolean("dontShowAgain", value).apply();
    }

    @Override
    public void lastTime(long value) {
        raterPreferences.edit().putLong("lastTime", value).apply();
    }

    @Override
    public void clearAll() {
        // Empties the whole "rater" file, not just the two keys.
        raterPreferences.edit().clear().apply();
    }

    @Override
    public boolean contains(String name) {
        return raterPreferences.contains(name);
    }

    @Override
    public SharedPreferences get() {
        return raterPreferences;
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        raterPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void remove(String name) {
        // Applies asynchronously and accepts any key name.
        raterPreferences.edit().remove(name).apply();
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        raterPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
