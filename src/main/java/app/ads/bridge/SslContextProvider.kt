/*
 * Creates a TLS socket factory whose protocol depends on the Android version and whose trust
 * source is chosen by TrustSettings. Each call builds a new SSLContext.
 */
package app.ads.bridge

import android.os.Build

import app.ads.settings.TrustSettings

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** Builds a platform-aware [SSLSocketFactory] for TLS connections. */
internal class SslContextProvider {

    companion object {
        /** Creates a new SSLSocketFactory, using TLSv1.3 on API 29+ and TLSv1.2 below. */
        @JvmStatic
        fun getSocketFactory(): SSLSocketFactory {
            val sslContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SSLContext.getInstance("TLSv1.3")
            } else {
                SSLContext.getInstance("TLSv1.2")
            }
            when {
                // When this is enabled, TrustManagerProvider's manager is the only trust manager;
                // otherwise the null arguments make the context use the platform default trust and
                // key managers.
                TrustSettings.useCustomTrustManager() ->
                    sslContext.init(null, arrayOf(TrustManagerProvider.trustManager()), null)
                else -> sslContext.init(null, null, null)
            }
            sslContext.createSSLEngine()
            return sslContext.socketFactory
        }
    }
}
