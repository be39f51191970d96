// Stand-in for the Play Install Referrer library (com.android.installreferrer), which can't run
// here (it asks the Play Store app): there is no Play Store, so the connection reports SERVICE_UNAVAILABLE, unless a test has set the
// referrer the store would give with setInstallReferrer(); then it connects and hands that back.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class InstallReferrerClient {
    private static volatile ReferrerDetails storeReferrer;

    /** Test hook: the referrer the Play Store would report for this install (null: no store). */
    public static void setInstallReferrer(String referrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
        storeReferrer = referrer == null ? null
                : new ReferrerDetails(referrer, clickTimestampSeconds, installBeginTimestampSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws android.os.RemoteException;

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new Client();
        }
    }

    private static final class Client extends InstallReferrerClient {
        private boolean connected;

        @Override
        public synchronized boolean isReady() {
            return connected;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            final boolean available = storeReferrer != null;
            synchronized (this) {
                connected = available;
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(
                    available ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE));
        }

        @Override
        public synchronized void endConnection() {
            connected = false;
        }

        @Override
        public synchronized ReferrerDetails getInstallReferrer() {
            if (!connected) {
                throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
            }
            return storeReferrer;
        }
    }
}
