/*
 * Persists three data-refresh values in the private preferences file "data_refresh_prefs": a
 * boolean forceUpdateDialog, an int latestRefreshVersion and a long latestRefreshTime. Each typed
 * getter reads its key with a fixed default, and each typed setter writes it with its own
 * asynchronous apply. getValue and setValue route a string resource id to those same accessors.
 * The bulk, lookup and listener methods all act on the one SharedPreferences object held in the
 * field.
 */
package com.fendanix.android.cashback.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class CoreDataRefreshPrefs$$Impl implements CoreDataRefreshPrefs {
    private final SharedPreferences dataRefreshPreferences;

    public CoreDataRefreshPrefs$$Impl(Context context) {
        // Android caches one SharedPreferences per file name, so other instances opened on this
        // name see the same values.
        dataRefreshPreferences = context.getSharedPreferences("data_refresh_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void clearPreferences() {
        // Removes only the three known keys, batched in one edit and one apply; any other key in
        // the file survives, unlike clearAll.
        SharedPreferences.Editor editor = dataRefreshPreferences.edit();
        editor.remove("forceUpdateDialog");
        editor.remove("latestRefreshVersion");
        editor.remove("latestRefreshTime");
        editor.apply();
    }

    @Override
    public boolean forceUpdateDialog() {
        return dataRefreshPreferences.getBoolean("forceUpdateDialog", false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getValue(Context context, int resId) throws SharedPreferenceActions.UnknownKeyException {
        // The resource text must equal a key name exactly. The cast to V is unchecked, so reading
        // latestRefreshVersion into a Long variable fails with ClassCastException at the caller,
        // not here.
        String key = context.getString(resId);
        if (key.equals("forceUpdateDialog")) {
            return (V) (Boolean) forceUpdateDialog();
        } else if (key.equals("latestRefreshVersion")) {
            return (V) (Integer) latestRefreshVersion();
        } else if (key.equals("latestRefreshTime")) {
            return (V) (Long) latestRefreshTime();
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public void initDefaults() {
        // Writes back each current value, or its default where the key is absent. On an empty file
        // that stores false, -1 and -1, after which contains reports true for all three keys.
        // commit writes synchronously, while the setters' apply returns before the disk write.
        SharedPreferences.Editor editor = dataRefreshPreferences.edit();
        editor.putBoolean("forceUpdateDialog", forceUpdateDialog());
        editor.putInt("latestRefreshVersion", latestRefreshVersion());
        editor.putLong("latestRefreshTime", latestRefreshTime());
        editor.commit();
    }

    @Override
    public long latestRefreshTime() {
        // -1 is returned until a time has been stored, so callers can tell "never refreshed" apart
        // from a real timestamp.
        return dataRefreshPreferences.getLong("latestRefreshTime", -1);
    }

    @Override
    public int latestRefreshVersion() {
        return dataRefreshPreferences.getInt("latestRefreshVersion", -1);
    }

    @Override
    public <V> void setValue(Context context, int resId, V value) throws SharedPreferenceActions.UnknownKeyException {
        // The value is cast to the key's box type and then unboxed. A null value throws
        // NullPointerException, and a wrong type, such as Integer 5 for latestRefreshTime, throws
        // ClassCastException before anything is written.
        String key = context.getString(resId);
        if (key.equals("forceUpdateDialog")) {
            forceUpdateDialog((Boolean) value);
        } else if (key.equals("latestRefreshVersion")) {
            latestRefreshVersion((Integer) value);
        } else if (key.equals("latestRefreshTime")) {
            latestRefreshTime((Long) value);
        } else {
            throw new SharedPreferenceActions.UnknownKeyException(key);
        }

    }

    @Override
    public void forceUpdateDialog(boolean value) {
        // Each setter opens its own editor, so setting two values in a row makes two separate
        // writes rather than one batch.
        dataRefreshPreferences.edit().putBoolean("forceUpdateDialog", value).apply();
    }

    @Override
    public void latestRefreshTime(long value) {
        dataRefreshPreferences.edit().putLong("latestRefreshTime", value).apply();
    }

    @Override
    public void latestRefreshVersion(int value) {
        dataRefreshPreferences.edit().putInt("latestRefreshVersion", value).apply();
    }

    @Override
    public void clearAll() {
        // Empties the whole file, including keys written through remove's names or through get().
        dataRefreshPreferences.edit().clear().apply();
    }

    @Override
    public boolean contains(String name) {
        return dataRefreshPreferences.contains(name);
    }

    @Override
    public SharedPreferences get() {
        return dataRefreshPreferences;
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        dataRefreshPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void remove(String name) {
        dataRefreshPreferences.edit().remove(name).apply();
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        dataRefreshPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
