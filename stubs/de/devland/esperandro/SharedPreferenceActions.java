// Stand-in for the Esperandro library (de.devland.esperandro), which no registry here serves:
// the actions every generated preferences class offers.
package de.devland.esperandro;

import android.content.SharedPreferences;

public interface SharedPreferenceActions {
    SharedPreferences get();

    boolean contains(String key);

    void remove(String key);

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    /** Removes every key of the preferences file. */
    void clear();

    /** Removes only the keys the interface declares. */
    void clearDefined();

    /** Writes every declared key with its current (or default) value. */
    void initDefaults();

    /** Thrown when a resource string names no key of the preferences interface. */
    class UnknownKeyException extends Exception {
        public UnknownKeyException(String key) {
            super("Unknown preference key: " + key);
        }
    }
}
