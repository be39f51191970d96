/*
 * Turns a network monitor's callbacks into an Observable. Each subscription creates its own
 * monitor and listener, and unsubscribing removes that listener. When the subscriber lags, only
 * the newest state is kept, and equal values in a row are dropped, so subscribers see changes
 * only.
 */
package connectivity;

import android.content.Context;

import app.network.ConnectivityKt;
import app.network.NetworkMonitor;
import app.network.NetworkMonitors;
import rx.Emitter;
import rx.Observable;

/**
 * Whether the device is online, as a stream: the current value on subscribe, then each change.
 */
public class ConnectivityProvider {
    private final Context context;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }

    public Observable<Boolean> observe() {
        return Observable.<Boolean>create(emitter -> {
            NetworkMonitor monitor = NetworkMonitors.create(context);
            NetworkMonitor.NetworkListener listener = state -> emitter.onNext(ConnectivityKt.isConnected(state));
            monitor.addListener(listener);
            emitter.setCancellation(() -> monitor.removeListener(listener));
        }, Emitter.BackpressureMode.LATEST).distinctUntilChanged();
    }
}
