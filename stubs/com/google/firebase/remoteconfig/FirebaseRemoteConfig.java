// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which can't run here
// (it fetches from Google's servers): in-app defaults, plus values a test publishes with
// setRemoteValues(), which fetchAndActivate() makes active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Answers every lookup from memory: getValue() prefers active values over defaults, and
 * fetchAndActivate() copies the published map in at once and returns a completed task instead of
 * fetching.
 */
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    // What the server side holds; set by tests, empty by default.
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test hook: the values the next fetch brings. */
    public static void setRemoteValues(Map<String, ?> values) {
        synchronized (published) {
            published.clear();
            for (Map.Entry<String, ?> e : values.entrySet()) {
                published.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Activates the published values; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        synchronized (published) {
            fetched = new HashMap<>(published);
        }
        synchronized (this) {
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) {
            all.put(key, getValue(key));
        }
        for (String key : active.keySet()) {
            all.put(key, getValue(key));
        }
        return all;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) {
            return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        /**
         * asLong and asDouble give 0 for text that isn't a number, where the library throws
         * IllegalArgumentException unless the value is static.
         */
        @Override
        public long asLong() {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        @Override
        public double asDouble() {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return 0d;
            }
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            // Any text that doesn't match TRUE gives false here; the library throws for text it
            // reads as neither true nor false.
            return TRUE.matcher(value.trim()).matches();
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
