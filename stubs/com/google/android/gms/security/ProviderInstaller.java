// Stand-in for the Play services security provider installer (com.google.android.gms:play-services-basement),
// which is not rebuilt here: the platform's own security provider is kept, and the install reports
// success.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ProviderInstaller {
    public static final String PROVIDER_NAME = "GmsCore_OpenSSL";

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context) {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onProviderInstalled);
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }
}
