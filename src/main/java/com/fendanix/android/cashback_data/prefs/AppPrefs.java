/*
 * Declares the app's settings as pairs of methods that share one name, where the setter takes the
 * value and the getter takes no argument. It covers a Localization object, an intro-shown flag,
 * five string values and the shared preference actions.
 */
package com.fendanix.android.cashback_data.prefs;

import com.fendanix.android.cashback_data.model.localization.Localization;

import de.devland.esperandro.SharedPreferenceActions;

public interface AppPrefs extends SharedPreferenceActions {

    void localization(Localization value);

    Localization localization();

    void lastUser(String value);

    String lastUser();

    void isIntroShown(boolean value);

    boolean isIntroShown();

    void baseUrl(String value);

    String baseUrl();

    void advertisingId(String value);

    String advertisingId();

    void activationCode(String value);

    String activationCode();

    void lastUserFullName(String value);

    String lastUserFullName();
}
