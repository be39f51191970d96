// Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which can't
// run here: an installation auth token and its times.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
