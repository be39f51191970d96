// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: remembers which intro views (by usage id) the user has seen.
package co.mobiwise.materialintro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private static final String PREFERENCES_NAME = "material_intro_preferences";

    private final SharedPreferences sharedPreferences;

    public PreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDisplayed(String id) {
        return id != null && sharedPreferences.getBoolean(id, false);
    }

    public void setDisplayed(String id) {
        if (id != null) {
            sharedPreferences.edit().putBoolean(id, true).apply();
        }
    }

    public void reset(String id) {
        sharedPreferences.edit().putBoolean(id, false).apply();
    }

    public void resetAll() {
        sharedPreferences.edit().clear().apply();
    }
}
