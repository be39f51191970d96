/*
 * Holds the app's settings in the private "app" preferences file: one Localization object, one
 * boolean and five strings, each behind a getter and setter pair that share one name. The
 * Localization is stored as text produced by Esperandro's global serializer and rebuilt from that
 * text on every read. Single setters save with apply, and initDefaults saves with commit. getValue
 * and setValue dispatch on the text of a string resource and throw UnknownKeyException for any
 * other text.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendanix.android.cashback_data.model.localization.Localization;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class AppPrefs$$Impl implements AppPrefs, SharedPreferenceActions, UnsafeActions {

    private final SharedPreferences preferences;
    public AppPrefs$$Impl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, the same mode the announcements file uses.
        preferences = context.getSharedPreferences("app", 0);
    }

    @Override
    public void localization(Localization value) {
        // Uses whatever serializer Esperandro is set up with at call time, so the same serializer
        // must be in place when the value is read back.
        preferences.edit().putString("localization", Esperandro.getSerializer().serialize(value)).apply();
    }

    @Override
    public Localization localization() {
        // Hands null to the deserializer when no localization has been saved, so the result in
        // that case depends on the configured serializer.
        return Esperandro.getSerializer().deserialize(preferences.getString("localization", null), Localization.class);
    }

    @Override
    public void lastUser(String value) {
        preferences.edit().putString("lastUser", value).apply();
    }

    @Override
    public String lastUser() {
        // The string settings all default to an empty string, so an empty result alone cannot tell
        // a missing key from a stored empty value; contains can tell them apart.
        return preferences.getString("lastUser", "");
    }

    @Override
    public void isIntroShown(boolean value) {
        preferences.edit().putBoolean("isIntroShown", value).apply();
    }

    @Override
    public boolean isIntroShown() {
        // Defaults to false until a value is stored.
        return preferences.getBoolean("isIntroShown", false);
    }

    @Override
    public void baseUrl(String value) {
        preferences.edit().putString("baseUrl", value).apply();
    }

    @Override
    public String baseUrl() {
        return preferences.getString("baseUrl", "");
    }

    @Override
    public void advertisingId(String value) {
        preferences.edit().putString("advertisingId", value).apply();
    }

    @Override
    public String advertisingId() {
        return preferences.getString("advertisingId", "");
    }

    @Override
    public void activationCode(String value) {
        preferences.edit().putString("activationCode", value).apply();
    }

    @Override
    public String activationCode() {
        return preferences.getString("activationCode", "");
    }

    @Override
    public void lastUserFullName(String value) {
        preferences.edit().putString("lastUserFullName", value).apply();
    }

    @Override
    public String lastUserFullName() {
        return preferences.getString("lastUserFullName", "");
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
        // Wipes every key in the file, not only the seven listed in clearDefined.
        preferences.edit().clear().apply();
    }

    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("localization");
        editor.remove("lastUser");
        editor.remove("isIntroShown");
        editor.remove("baseUrl");
        editor.remove("advertisingId");
        editor.remove("activationCode");
        editor.remove("lastUserFullName");
        editor.apply();
    }

    /**
     * Writes each current value back, defaults included. The localization makes a full round trip:
     * it is deserialized by localization() and then serialized again before it is stored.
     */
    public void initDefaults() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("localization", Esperandro.getSerializer().serialize(localization()));
        editor.putString("lastUser", lastUser());
        editor.putBoolean("isIntroShown", isIntroShown());
        editor.putString("baseUrl", baseUrl());
        editor.putString("advertisingId", advertisingId());
        editor.putString("activationCode", activationCode());
        editor.putString("lastUserFullName", lastUserFullName());
        // commit blocks until the write is done, unlike the apply used by the single setters; its
        // boolean result is ignored here.
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws UnknownKeyException {
        String key = context.getString(resId);
        if (key.equals("localization")) {
            return (V) localization();
        }
        if (key.equals("lastUser")) {
            return (V) lastUser();
        }
        if (key.equals("isIntroShown")) {
            // The boolean is boxed so it can travel through the generic return type; a caller that
            // assigns it to another type gets a ClassCastException at its own assignment.
            return (V) Boolean.valueOf(isIntroShown());
        }
        if (key.equals("baseUrl")) {
            return (V) baseUrl();
        }
        if (key.equals("advertisingId")) {
            return (V) advertisingId();
        }
        if (key.equals("activationCode")) {
            return (V) activationCode();
        }
        if (key.equals("lastUserFullName")) {
            return (V) lastUserFullName();
        }
        throw new UnknownKeyException(key);
    }

    public <V> void setValue(Context context, int resId, V value) throws UnknownKeyException {
        String key = context.getString(resId);
        if (key.equals("localization")) {
            localization((Localization) value);
            return;
        }
        if (key.equals("lastUser")) {
            lastUser((String) value);
            return;
        }
        if (key.equals("isIntroShown")) {
            // A null value fails here on unboxing with NullPointerException, while the String and
            // Localization casts in the other branches let null through.
            isIntroShown(((Boolean) value).booleanValue());
            return;
        }
        if (key.equals("baseUrl")) {
            baseUrl((String) value);
            return;
        }
        if (key.equals("advertisingId")) {
            advertisingId((String) value);
            return;
        }
        if (key.equals("activationCode")) {
            activationCode((String) value);
            return;
        }
        if (key.equals("lastUserFullName")) {
            lastUserFullName((String) value);
            return;
        }
        throw new UnknownKeyException(key);
    }
}
