/*
 * Passes each request down the OkHttp chain unchanged and reacts only to a TLS handshake failure:
 * it logs it, asks Google Play services on the main thread to update the device's security
 * provider, and rethrows the same exception.
 */
package app.di2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.log.Log2;

import com.google.android.gms.security.ProviderInstaller;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SecurityProviderInterceptor implements Interceptor {
    private final Context context;
    public static final Companion COMPANION = new Companion();
    /**
     * Static, so all instances share one Handler bound to the main looper; it can be created on
     * any thread because the looper is given explicitly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SecurityProviderInterceptor(Context context) {
        this.context = context;
    }

    private final void installSecurityProvider() {
        ProviderInstaller.installIfNeededAsync(context, new ProviderInstallListener());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only SSLHandshakeException is caught; other IOExceptions and every response pass through
        // untouched. Each failed handshake posts another install attempt.
        try {
            return chain.proceed(chain.request());
        } catch (SSLHandshakeException e) {
            Log2.warnThrowableFormat(e, "SSLHandshakeException, trying to update security provider");
            // The provider update runs on the main thread; this request still fails
            mainHandler.post(() -> {
                installSecurityProvider();
            });
            throw e;
        }
    }

    public static final class Companion {
        private Companion() {

        }
    }
}
