/*
 * Declares paired setter and getter methods for two long values, alongside the shared preference
 * actions.
 */
package com.fendanix.android.cashback_data.prefs;

import de.devland.esperandro.SharedPreferenceActions;

public interface AnnouncementsPrefs extends SharedPreferenceActions {

    void lastShow(long value);

    long lastShow();

    void lastAnnouncementID(long value);

    long lastAnnouncementID();

}
