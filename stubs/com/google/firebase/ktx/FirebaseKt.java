// Stand-in for the Firebase Kotlin extensions (com.google.firebase:firebase-common-ktx), which are
// not rebuilt here: Firebase.app, the default FirebaseApp.
package com.google.firebase.ktx;

import com.google.firebase.FirebaseApp;

public final class FirebaseKt {
    private FirebaseKt() {
    }

    public static FirebaseApp getApp(Firebase firebase) {
        return FirebaseApp.getInstance();
    }
}
