/*
 * Declares paired getters and setters for a refresh flag, a refresh version number and a refresh
 * time, each stored as a primitive.
 */
package com.fendanix.android.cashback_data.prefs;

import de.devland.esperandro.SharedPreferenceActions;

public interface CoreDataRefreshPrefs extends SharedPreferenceActions {

    boolean forceUpdateDialog();

    void forceUpdateDialog(boolean value);

    int latestRefreshVersion();

    void latestRefreshVersion(int value);

    long latestRefreshTime();

    void latestRefreshTime(long value);
}
