// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which can't run here:
// one config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
