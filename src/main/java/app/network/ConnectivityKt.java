/*
 * Tells whether a network state counts as connected: only a ConnectedState whose isConnected() is
 * true does, and every other NetworkState subtype gives false.
 */
package app.network;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityKt {

    /**
     * @return true if this state is a connected state that reports a connection
     */
    public static final boolean isConnected(@NonNull NetworkMonitor.NetworkState networkState) {
        // The check fails at once on a null receiver.
        Intrinsics.checkNotNullParameter(networkState, "<this>");
        NetworkMonitor.NetworkState.ConnectedState state;
        if (networkState instanceof NetworkMonitor.NetworkState.ConnectedState) {
            state = (NetworkMonitor.NetworkState.ConnectedState) networkState;
        } else {
            state = null;
        }
        return state != null && state.isConnected();
    }
}
