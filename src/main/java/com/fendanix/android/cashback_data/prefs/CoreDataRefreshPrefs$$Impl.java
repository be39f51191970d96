/*
 * Stores three refresh-related settings in the private SharedPreferences file
 * "data_refresh_prefs": a boolean flag, an int version and a long time. Each is written directly
 * with its primitive putter and apply(), so no serializer is involved. getValue and setValue
 * select among the three by the text of a string resource. clear, clearDefined and initDefaults
 * act on the file as a whole.
 */
package com.fendanix.android.cashback_data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.UnsafeActions;

public class CoreDataRefreshPrefs$$Impl implements CoreDataRefreshPrefs, SharedPreferenceActions, UnsafeActions {

    private final SharedPreferences prefs;

    public CoreDataRefreshPrefs$$Impl(Context context) {
        // Opens the file in private mode. Renaming "data_refresh_prefs" would lose any values
        // already stored.
        this.prefs = context.getSharedPreferences("data_refresh_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void forceUpdateDialog(boolean value) {
        this.prefs.edit().putBoolean("forceUpdateDialog", value).apply();
    }

    @Override
    public boolean forceUpdateDialog() {
        // Reads false until a value has been written.
        return this.prefs.getBoolean("forceUpdateDialog", false);
    }

    @Override
    public void latestRefreshVersion(int value) {
        this.prefs.edit().putInt("latestRefreshVersion", value).apply();
    }

    @Override
    public int latestRefreshVersion() {
        // -1 stands for no recorded refresh version. Real versions are assumed not to use it.
        return this.prefs.getInt("latestRefreshVersion", -1);
    }

    @Override
    public void latestRefreshTime(long value) {
        this.prefs.edit().putLong("latestRefreshTime", value).apply();
    }

    @Override
    public long latestRefreshTime() {
        // -1L is the absent marker for the time. Callers comparing it against a current timestamp
        // should treat it as never refreshed.
        return this.prefs.getLong("latestRefreshTime", -1L);
    }

    @Override
    public SharedPreferences get() {
        return this.prefs;
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        this.prefs.edit().clear().apply();
    }

    public void clearDefined() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove("forceUpdateDialog");
        editor.remove("latestRefreshVersion");
        editor.remove("latestRefreshTime");
        editor.apply();
    }

    /**
     * Writes each of the three current values back, so absent keys are stored with their defaults:
     * false, -1 and -1L. Uses a synchronous commit() on the calling thread.
     */
    public void initDefaults() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("forceUpdateDialog", forceUpdateDialog());
        editor.putInt("latestRefreshVersion", latestRefreshVersion());
        editor.putLong("latestRefreshTime", latestRefreshTime());
        editor.commit();
    }

    /**
     * Maps the resource text to one of the three getters and boxes the primitive result. For
     * example, on a fresh file "latestRefreshTime" returns Long.valueOf(-1L), and any other text
     * throws UnknownKeyException.
     */
    public <V> V getValue(Context context, int key) throws UnknownKeyException {
        String keyStr = context.getString(key);
        if (keyStr.equals("forceUpdateDialog")) {
            return (V) Boolean.valueOf(forceUpdateDialog());
        }
        if (keyStr.equals("latestRefreshVersion")) {
            return (V) Integer.valueOf(latestRefreshVersion());
        }
        if (keyStr.equals("latestRefreshTime")) {
            return (V) Long.valueOf(latestRefreshTime());
        }
        throw new UnknownKeyException(keyStr);
    }

    /**
     * The value must match the exact boxed type. Passing Integer 5 for "latestRefreshTime" fails
     * the (Long) cast with ClassCastException, and passing null fails while unboxing with
     * NullPointerException.
     */
    public <V> void setValue(Context context, int key, V value) throws UnknownKeyException {
        String keyStr = context.getString(key);
        if (keyStr.equals("forceUpdateDialog")) {
            forceUpdateDialog(((Boolean) value).booleanValue());
        } else if (keyStr.equals("latestRefreshVersion")) {
            latestRefreshVersion(((Integer) value).intValue());
        } else if (keyStr.equals("latestRefreshTime")) {
            latestRefreshTime(((Long) value).longValue());
        } else {
            throw new UnknownKeyException(keyStr);
        }
    }
}
