/*
 * Gives Java callers a static way to build a NetworkMonitor, handing the context straight to the
 * companion's create.
 */
package app.network;

import android.content.Context;

import androidx.annotation.NonNull;

public final class NetworkMonitors {

    static {
        // forces the companion of NetworkMonitor to initialize
        NetworkMonitor.Companion companion = NetworkMonitor.Companion;
    }

    @NonNull
    public static NetworkMonitor create(@NonNull Context context) {
        return NetworkMonitor.Companion.create(context);
    }

}
