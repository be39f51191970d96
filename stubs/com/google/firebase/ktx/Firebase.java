// Stand-in for the Firebase Kotlin extensions (com.google.firebase:firebase-common-ktx), which are
// not rebuilt here: the receiver object of the extension properties.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
