/*
 * Keeps two long values in the private "announcements" preferences file, each read and written
 * through a getter and setter pair that share one name. The setters save with apply, while
 * initDefaults uses commit, so its write finishes before it returns. getValue and setValue let
 * callers reach either value through a string resource whose text equals the stored key. The
 * remaining methods pass straight through to the underlying SharedPreferences.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class AnnouncementsPrefs$$Impl implements AnnouncementsPrefs, SharedPreferenceActions, UnsafeActions {

    private final SharedPreferences preferences;
    public AnnouncementsPrefs$$Impl(Context context) {
        preferences = context.getSharedPreferences("announcements", Context.MODE_PRIVATE);
    }

    @Override
    public void lastShow(long value) {
        preferences.edit().putLong("lastShow", value).apply();
    }

    @Override
    public long lastShow() {
        // Returns -1 when the key has never been stored.
        return preferences.getLong("lastShow", -1L);
    }

    @Override
    public void lastAnnouncementID(long value) {
        preferences.edit().putLong("lastAnnouncementID", value).apply();
    }

    @Override
    public long lastAnnouncementID() {
        // Returns Long.MIN_VALUE when the key has never been stored, so it differs from the -1
        // default of lastShow.
        return preferences.getLong("lastAnnouncementID", Long.MIN_VALUE);
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        // Removes every key in the file, including any not declared here; clearDefined removes
        // only the two known keys.
        preferences.edit().clear().apply();
    }

    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("lastShow");
        editor.remove("lastAnnouncementID");
        editor.apply();
    }

    /**
     * Reads each value, stored or default, and writes it back. On a fresh file this stores -1 and
     * Long.MIN_VALUE, so contains("lastShow") becomes true afterwards.
     */
    public void initDefaults() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("lastShow", lastShow());
        editor.putLong("lastAnnouncementID", lastAnnouncementID());
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws UnknownKeyException {
        String key = context.getString(resId);
        if (key.equals("lastShow")) {
            return (V) Long.valueOf(lastShow());
        }
        if (key.equals("lastAnnouncementID")) {
            return (V) Long.valueOf(lastAnnouncementID());
        }
        throw new UnknownKeyException(key);
    }

    public <V> void setValue(Context context, int resId, V value) throws UnknownKeyException {
        String key = context.getString(resId);
        if (key.equals("lastShow")) {
            // A value that is not a Long throws ClassCastException, and null fails on unboxing
            // with NullPointerException.
            lastShow(((Long) value).longValue());
            return;
        }
        if (key.equals("lastAnnouncementID")) {
            lastAnnouncementID(((Long) value).longValue());
            return;
        }
        throw new UnknownKeyException(key);
    }
}
