/*
 * Receives the outcome of a security provider update started by SecurityProviderInterceptor and
 * only logs it; neither callback retries or changes state.
 */
package app.di2;

import android.content.Intent;

import app.log.Log2;

import com.google.android.gms.security.ProviderInstaller;

public final class ProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    ProviderInstallListener() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {
        // The code and intent go into a RuntimeException that is logged, never thrown, so a failed
        // update does not stop the app.
        String message = "Can't update security provider " + errorCode + ", " + intent;
        Throwable throwable = new RuntimeException(message);
        Log2.warnThrowable(throwable);
    }

    @Override
    public void onProviderInstalled() {
        Log2.debugFormat("Provider successfully installed");
    }
}
