/*
 * Puts ConnectivityManager behind a listener interface. Companion.create builds a
 * ConnectivityNetworkMonitor on the application context. Its onStartMonitoring registers a
 * default-network callback, and each network gained or lost posts a freshly read NetworkState.
 * That state is ConnectedState when an active network exists and NoNetworkState otherwise.
 * register and unregister only forward to addListener and removeListener.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/**
 * Tells listeners about the device's network connection: the current state when they are added,
 * then every change, on the main thread.
 */
public interface NetworkMonitor {

    /**
     * Static entry point, so callers write NetworkMonitor.Companion.create(context).
     */
    Companion Companion = new Companion();

    void addListener(NetworkListener listener);

    void removeListener(NetworkListener listener);

    default void register(NetworkListener listener) {
        addListener(listener);
    }

    default void unregister(NetworkListener listener) {
        removeListener(listener);
    }

    /** The connection as it is now. */
    NetworkState currentState();

    interface NetworkListener {
        void onConnectivityChanged(NetworkState state);
    }

    /**
     * The private constructor limits subclasses to the two nested here.
     */
    abstract class NetworkState {
        private NetworkState() {
        }

        /** The device has a network, connected or still connecting. */
        public static final class ConnectedState extends NetworkState {
            /**
             * Copied from NetworkInfo.isConnected when the state was read. False means a network
             * exists but isn't connected yet.
             */
            private final boolean connected;

            public ConnectedState(boolean connected) {
                this.connected = connected;
            }

            public boolean isConnected() {
                return connected;
            }

            @Override
            public String toString() {
                return "ConnectedState(connected=" + connected + ")";
            }
        }

        /** The device has no network at all. */
        public static final class NoNetworkState extends NetworkState {
            @Override
            public String toString() {
                return "NoNetworkState";
            }
        }
    }

    final class Companion {
        private Companion() {
        }

        public NetworkMonitor create(Context context) {
            // The application context keeps the monitor from holding on to an Activity.
            return new ConnectivityNetworkMonitor(context.getApplicationContext());
        }
    }

    /** Watches the default network through ConnectivityManager. */
    final class ConnectivityNetworkMonitor extends NetworkStateSource {
        private final ConnectivityManager connectivityManager;
        private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Both callbacks ignore the Network passed in and re-read the active network, so
                // the posted state describes the device as a whole.
                postState(currentState());
            }

            @Override
            public void onLost(Network network) {
                postState(currentState());
            }
        };

        ConnectivityNetworkMonitor(Context context) {
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        protected void onStartMonitoring() {
            // Paired with onStopMonitoring, which must unregister this same callback object.
            connectivityManager.registerDefaultNetworkCallback(callback);
        }

        @Override
        protected void onStopMonitoring() {
            connectivityManager.unregisterNetworkCallback(callback);
        }

        @Override
        public NetworkState currentState() {
            // getActiveNetworkInfo returns null when no network is active, which maps to
            // NoNetworkState.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null) {
                return new NetworkState.NoNetworkState();
            }
            return new NetworkState.ConnectedState(info.isConnected());
        }
    }
}
