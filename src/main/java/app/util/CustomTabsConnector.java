/*
 * Binds to the Custom Tabs service, warms the browser up and hints a URL the user is likely to
 * open, so a later tab can load faster. connect starts the binding. The connection callback fills
 * client and session once the service is up. disconnect unbinds and clears them.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsConnector {


    private CustomTabsClient client;
    private CustomTabsSession session;
    /**
     * URL hinted with mayLaunchUrl once the session exists; it is cleared when connect binds
     * nothing.
     */
    private Uri pendingUri;
    /**
     * Set only after a successful bind, so disconnect unbinds only what was actually bound.
     */
    private Context boundContext;
    private final CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName,
                                                 CustomTabsClient customTabsClient) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            Intrinsics.checkNotNullParameter(customTabsClient, "client");
            customTabsClient.warmup(0L);
            CustomTabsSession newSession = customTabsClient.newSession(new CustomTabsCallback());
            Uri uri = pendingUri;
            // newSession can return null, in which case no hint is sent and session stays null.
            if (uri != null && newSession != null) {
                newSession.mayLaunchUrl(uri, null, null);
            }
            client = customTabsClient;
            session = newSession;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            client = null;
            session = null;
        }
    };

    public final void connect(Context context, Uri uri) {

        Intrinsics.checkNotNullParameter(context, "context");
        String packageNameToUse = CustomTabsClient.getPackageName(context, null);
        // Nothing is bound when a client already exists or when no Custom Tabs browser is found.
        if (client != null || packageNameToUse == null) {
            pendingUri = null;
        } else {
            pendingUri = uri;
            if (CustomTabsClient.bindCustomTabsService(context, packageNameToUse, connection)) {
                boundContext = context;
            }
        }
    }

    /**
     * Unbinds what connect bound; the screen that connected calls it when it is destroyed.
     */
    public final void disconnect() {
        if (boundContext != null) {
            boundContext.unbindService(connection);
            boundContext = null;
        }
        client = null;
        session = null;
    }
}
