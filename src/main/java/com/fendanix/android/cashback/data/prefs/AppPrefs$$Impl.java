/*
 * Stores app-wide settings in the private SharedPreferences file "app", with one typed getter and
 * setter per key. The localization object is kept as a string produced by the Esperandro
 * serializer. When a key is absent, reads fall back to false for booleans and to an empty string
 * for strings. getValue and setValue give the same access by resource id, clearPreferences and
 * clearAll remove values, and initDefaults writes each current value back so that every key
 * physically exists.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import entity.LocalizationInfo;

public class AppPrefs$$Impl implements AppPrefs {

    /**
     * Opened once in the constructor; every accessor and the listener methods act on this same
     * instance.
     */
    private final SharedPreferences prefs;

    public AppPrefs$$Impl(Context context) {
        this.prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean locationPermissionDeniedAtLeastOnce() {
        return this.prefs.getBoolean("locationPermissionDeniedAtLeastOnce", false);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * made right afterwards already sees the new value.
     */
    public void locationPermissionDeniedAtLeastOnce(boolean value) {
        this.prefs.edit().putBoolean("locationPermissionDeniedAtLeastOnce", value).apply();
    }

    public boolean referrer() {
        return this.prefs.getBoolean("referrer", false);
    }

    public void referrer(boolean value) {
        this.prefs.edit().putBoolean("referrer", value).apply();
    }

    public String baseUrl() {
        return this.prefs.getString("baseUrl", "");
    }

    public void baseUrl(String value) {
        this.prefs.edit().putString("baseUrl", value).apply();
    }

    public boolean isIntroShown() {
        return this.prefs.getBoolean("isIntroShown", false);
    }

    public void isIntroShown(boolean value) {
        this.prefs.edit().putBoolean("isIntroShown", value).apply();
    }

    /**
     * Returns an empty string, not null, until the key is written; AuthRepository.storeSession is
     * one of the writers.
     */
    public String lastUser() {
        return this.prefs.getString("lastUser", "");
    }

    public void lastUser(String value) {
        this.prefs.edit().putString("lastUser", value).apply();
    }

    public String lastUserFullName() {
        return this.prefs.getString("lastUserFullName", "");
    }

    public void lastUserFullName(String value) {
        this.prefs.edit().putString("lastUserFullName", value).apply();
    }

    public boolean isShowcaseFlowMigrated() {
        return this.prefs.getBoolean("isShowcaseFlowMigrated", false);
    }

    public void isShowcaseFlowMigrated(boolean value) {
        this.prefs.edit().putBoolean("isShowcaseFlowMigrated", value).apply();
    }

    public String lastUserGlobalId() {
        return this.prefs.getString("lastUserGlobalId", "");
    }

    public void lastUserGlobalId(String value) {
        this.prefs.edit().putString("lastUserGlobalId", value).apply();
    }

    public String advertisingId() {
        return this.prefs.getString("advertisingId", "");
    }

    public void advertisingId(String value) {
        this.prefs.edit().putString("advertisingId", value).apply();
    }

    public String activationCode() {
        return this.prefs.getString("activationCode", "");
    }

    public void activationCode(String value) {
        this.prefs.edit().putString("activationCode", value).apply();
    }

    /**
     * The raw read defaults to null, so when nothing is stored the serializer is handed null and
     * its result is returned unchanged.
     */
    public LocalizationInfo localization() {
        String serialized = this.prefs.getString("localization", null);

        return Esperandro.getSerializer().deserialize(serialized, LocalizationInfo.class);
    }

    public void localization(LocalizationInfo value) {
        // Stored as a serialized string, so only these localization accessors can turn it back
        // into an object.
        String serialized = Esperandro.getSerializer().serialize(value);

        this.prefs.edit().putString("localization", serialized).apply();
    }

    /**
     * Removes, in a single edit, the eleven keys this class knows. Unlike clearAll, any other key
     * in the same file survives.
     */
    public void clearPreferences() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove("localization");
        editor.remove("referrer");
        editor.remove("baseUrl");
        editor.remove("isIntroShown");
        editor.remove("lastUser");
        editor.remove("isShowcaseFlowMigrated");
        editor.remove("lastUserGlobalId");
        editor.remove("advertisingId");
        editor.remove("locationPermissionDeniedAtLeastOnce");
        editor.remove("activationCode");
        editor.remove("lastUserFullName");
        editor.apply();
    }

    /**
     * Turns the resource id into its string and dispatches on that text. For example, a resource
     * whose text is "referrer" returns Boolean.valueOf(referrer()). Booleans come back boxed. The
     * cast to V is unchecked, so a wrong V fails at the caller's assignment. A key outside the
     * eleven throws UnknownKeyException.
     */
    @Override
    public <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException {
        String key = context.getString(resId);

        if (key.equals("localization")) {
            return (V) localization();
        } else if (key.equals("referrer")) {
            return (V) Boolean.valueOf(referrer());
        } else if (key.equals("baseUrl")) {
            return (V) baseUrl();
        } else if (key.equals("isIntroShown")) {
            return (V) Boolean.valueOf(isIntroShown());
        } else if (key.equals("lastUser")) {
            return (V) lastUser();
        } else if (key.equals("isShowcaseFlowMigrated")) {
            return (V) Boolean.valueOf(isShowcaseFlowMigrated());
        } else if (key.equals("lastUserGlobalId")) {
            return (V) lastUserGlobalId();
        } else if (key.equals("advertisingId")) {
            return (V) advertisingId();
        } else if (key.equals("locationPermissionDeniedAtLeastOnce")) {
            return (V) Boolean.valueOf(locationPermissionDeniedAtLeastOnce());
        } else if (key.equals("activationCode")) {
            return (V) activationCode();
        } else if (key.equals("lastUserFullName")) {
            return (V) lastUserFullName();
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }
    }

    /**
     * Casts value to the key's type. A wrong type throws ClassCastException, and null for a
     * boolean key throws NullPointerException on booleanValue() before anything is written.
     */
    @Override
    public <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException {
        String key = context.getString(resId);

        if (key.equals("localization")) {
            localization((LocalizationInfo) value);
        } else if (key.equals("referrer")) {
            referrer(((Boolean) value).booleanValue());
        } else if (key.equals("baseUrl")) {
            baseUrl((String) value);
        } else if (key.equals("isIntroShown")) {
            isIntroShown(((Boolean) value).booleanValue());
        } else if (key.equals("lastUser")) {
            lastUser((String) value);
        } else if (key.equals("isShowcaseFlowMigrated")) {
            isShowcaseFlowMigrated(((Boolean) value).booleanValue());
        } else if (key.equals("lastUserGlobalId")) {
            lastUserGlobalId((String) value);
        } else if (key.equals("advertisingId")) {
            advertisingId((String) value);
        } else if (key.equals("locationPermissionDeniedAtLeastOnce")) {
            locationPermissionDeniedAtLeastOnce(((Boolean) value).booleanValue());
        } else if (key.equals("activationCode")) {
            activationCode((String) value);
        } else if (key.equals("lastUserFullName")) {
            lastUserFullName((String) value);
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }
    }

    /**
     * Reads each value, which is its default when the key is absent, and writes it back, so
     * contains() is true for all eleven keys afterwards. Uses commit(), which blocks until the
     * disk write finishes, unlike the setters' apply().
     */
    @Override
    public void initDefaults() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("localization", Esperandro.getSerializer().serialize(this.localization()));
        editor.putBoolean("referrer", this.referrer());
        editor.putString("baseUrl", this.baseUrl());
        editor.putBoolean("isIntroShown", this.isIntroShown());
        editor.putString("lastUser", this.lastUser());
        editor.putBoolean("isShowcaseFlowMigrated", this.isShowcaseFlowMigrated());
        editor.putString("lastUserGlobalId", this.lastUserGlobalId());
        editor.putString("advertisingId", this.advertisingId());
        editor.putBoolean("locationPermissionDeniedAtLeastOnce", this.locationPermissionDeniedAtLeastOnce());
        editor.putString("activationCode", this.activationCode());
        editor.putString("lastUserFullName", this.lastUserFullName());
        editor.commit();
    }

    /**
     * Checks the raw file, so a key counts only once it has been written, not when a getter merely
     * falls back to its default.
     */
    @Override
    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public void clearAll() {
        // Empties the whole file, including keys outside the eleven that clearPreferences removes.
        this.prefs.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps listeners only by weak reference, so the caller must hold its
        // own reference for callbacks to keep arriving.
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Exposes the underlying store; writes made through it use the same keys as the typed setters.
     */
    @Override
    public SharedPreferences get() {
        return this.prefs;
    }
}
