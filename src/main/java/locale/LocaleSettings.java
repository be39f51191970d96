package locale;

import android.content.Context;
import android.preference.PreferenceManager;

import com.fendanix.android.R;

import java.util.Locale;

/**
 * The app's language: the one the user chose (kept in the settings under prefs_language_key),
 * else the device's language at start.
 */
public final class LocaleSettings {
    private static Locale deviceLocale = Locale.getDefault();

    private LocaleSettings() {
    }

    /** Remembers the device's locale, then applies the chosen one; App calls it first thing. */
    public static void init(Context context) {
        deviceLocale = Locale.getDefault();
        Locale.setDefault(getLocale(context));
    }

    /** The language the user chose, or "" while none was chosen. */
    static String storedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.prefs_language_key), "");
    }

    static void storeLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.prefs_language_key), language)
                .apply();
    }

    public static String defaultLanguage(Context context) {
        return deviceLocale.getLanguage();
    }

    public static String currentLanguage(Context context) {
        String language = storedLanguage(context);
        return language.isEmpty() ? defaultLanguage(context) : language;
    }

    public static Locale getLocale(Context context) {
        String language = storedLanguage(context);
        return language.isEmpty() ? deviceLocale : new Locale(language);
    }
}
