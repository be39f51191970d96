// Stand-in for the Play Install Referrer library (com.android.installreferrer), which can't run
// here (it asks the Play Store app): told when the connection is set up or lost.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
