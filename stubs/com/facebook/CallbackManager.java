// Stand-in for the Facebook Android SDK (com.facebook), which can't run here (login and the Graph
// API need Facebook's servers): routes the login screen's activity result to the login callback
// registered on this manager, as the SDK does.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The manager the SDK creates; LoginManager registers its callback here. */
    final class Impl implements CallbackManager {
        private ActivityResultCallback loginCallback;

        public void registerLoginCallback(ActivityResultCallback callback) {
            this.loginCallback = callback;
        }

        public void unregisterLoginCallback() {
            this.loginCallback = null;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != ActivityResultCallback.LOGIN_REQUEST_CODE || loginCallback == null) {
                return false;
            }
            return loginCallback.onActivityResult(resultCode, data);
        }
    }

    /** What the login code does with the login screen's result. */
    interface ActivityResultCallback {
        int LOGIN_REQUEST_CODE = 64206;

        boolean onActivityResult(int resultCode, Intent data);
    }
}
