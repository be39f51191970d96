// Stand-in for the Adjoe playtime offerwall SDK (io.adjoe.sdk), which can't run here (it loads
// offers from Adjoe's servers): init keeps the user id, and the offerwall intent opens a plain screen.
package io.adjoe.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class Adjoe {
    public static final int EVENT_TEASER_SHOWN = 14;

    private static String sdkHash;
    private static String userId;

    private Adjoe() {
    }

    /** The SDK runs parts of itself in a ":adjoe" process of the app. */
    public static boolean isAdjoeProcess() {
        String name = Application.getProcessName();
        return name != null && name.endsWith(":adjoe");
    }

    public static void init(Context context, String sdkHash, Options options, AdjoeInitialisationListener listener) {
        if (sdkHash == null || sdkHash.isEmpty()) {
            if (listener != null) {
                listener.onInitialisationError(new IllegalArgumentException("The SDK hash must not be empty"));
            }
            return;
        }
        synchronized (Adjoe.class) {
            Adjoe.sdkHash = sdkHash;
            Adjoe.userId = options == null ? null : options.userId;
        }
        if (listener != null) {
            listener.onInitialisationFinished();
        }
    }

    public static synchronized boolean isInitialized() {
        return sdkHash != null;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static boolean canShowOfferwall(Context context) {
        return isInitialized();
    }

    public static void sendUserEvent(Context context, int event, Object extra) {
        if (!isInitialized()) {
            throw new IllegalStateException("Adjoe is not initialized");
        }
        Log.d("Adjoe", "user event " + event);
    }

    public static Intent getOfferwallIntent(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Adjoe is not initialized");
        }
        return new Intent(context, AdjoeActivity.class);
    }

    public static class Options {
        String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
