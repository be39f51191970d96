/*
 * Base for network monitors that watch only while someone listens: adding the first listener calls
 * onStartMonitoring and removing the last calls onStopMonitoring, with the connected field
 * recording which side it is on. Subclasses report changes through postState, which delivers them
 * on the main thread.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class NetworkStateSource implements NetworkMonitor {

    abstract protected void onStartMonitoring();

    abstract protected void onStopMonitoring();

    private boolean connected;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<NetworkListener> listeners = new LinkedHashSet<>();

    private void updateMonitoring() {
        if (!connected && !listeners.isEmpty()) {
            onStartMonitoring();
            connected = true;
        } else if (connected && listeners.isEmpty()) {
            onStopMonitoring();
            connected = false;
        }
    }

    @Override
    public void addListener(@NonNull NetworkListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A listener already in the set is ignored; a new one hears currentState() before
        // monitoring starts.
        if (listeners.add(listener)) {
            listener.onConnectivityChanged(currentState());
            updateMonitoring();
        }
    }

    @Override
    public void removeListener(@NonNull NetworkListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
        updateMonitoring();
    }

    protected final void postState(@NonNull NetworkState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        handler.post(() -> {
            // Iterating a copy lets a listener remove itself during the callback.
            for (NetworkListener listener : new ArrayList<>(this.listeners)) {
                listener.onConnectivityChanged(state);
            }
        });
    }

}
