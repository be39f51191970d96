/*
 * Supplies one process-wide Scheduler for the Android main thread. It prefers a scheduler from the
 * RxAndroid schedulers hook and otherwise builds a HandlerScheduler on the main looper.
 */
package app.scheduling;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;

public final class MainThreadScheduler {
    private static final AtomicReference<MainThreadScheduler> instance = new AtomicReference<>();
    private final Scheduler scheduler;

    private MainThreadScheduler() {
        Scheduler hookedScheduler = rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook().getMainThreadScheduler();
        if (hookedScheduler != null) {
            this.scheduler = hookedScheduler;
        } else {
            this.scheduler = new HandlerScheduler(Looper.getMainLooper());
        }
    }

    private static MainThreadScheduler getInstance() {
        AtomicReference<MainThreadScheduler> atomicReference;
        // Lock-free lazy init: racing threads may each construct an instance, but only the first
        // compareAndSet wins and the other instances are discarded.
        do {
            atomicReference = instance;
            MainThreadScheduler mainThreadScheduler = atomicReference.get();
            if (mainThreadScheduler != null) {
                return mainThreadScheduler;
            }
        } while (!atomicReference.compareAndSet(null, new MainThreadScheduler()));
        return atomicReference.get();
    }

    public static Scheduler getScheduler() {
        return getInstance().scheduler;
    }
}
