/*
 * Turns fused location updates into an RxJava Observable and offers a fetch that stores what
 * arrives. Each subscription to observeLocation registers an update callback on the main looper
 * and also asks for the last known location, which is emitted only if no fresh fix came first.
 * Unsubscribing removes the callback and marks the subscription cancelled. fetchLocation builds a
 * short high-accuracy request, binds the stream to the activity lifecycle, logs each location and
 * hands it to LocationProvider.setLocation on the main-thread scheduler.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import location.LocationProvider;
import app.log.Log2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import rx.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import rx.Emitter;
import rx.Observable;

import app.scheduling.MainThreadScheduler;

import rx.functions.Action1;

public final class LocationTracker {
    private final AppCompatActivity activity;
    /**
     * Lazy, so the location client is built from the held activity on the first getFusedClient
     * call rather than in the constructor.
     */
    private final Lazy fusedClient = LazyKt.lazy(() -> {
        return LocationServices.getFusedLocationProviderClient(
                getActivity(this));
    });
    private final Lazy settingsClient = LazyKt.lazy(() -> {
        return LocationServices.getSettingsClient(getActivity(this));
    });

    public LocationTracker(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    private static final void subscribeLocation(final LocationTracker locationTracker,
                                                final LocationRequest locationRequest,
                                                final Emitter<Location> emitter) {
        Intrinsics.checkNotNullParameter(locationTracker, "this$0");
        Intrinsics.checkNotNullParameter(locationRequest, "$request");
        // These flags are shared by the update callback, the last-location listener and the
        // cancellation action; Ref wrappers let the lambdas change them.
        final Ref.BooleanRef hasResult = new Ref.BooleanRef();
        final Ref.BooleanRef isCancelled = new Ref.BooleanRef();
        final LocationCallback callback = new LocationCallback() {
            @Override // com.google.android.gms.location.LocationCallback
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Location lastLocation = locationResult.getLastLocation();
                // A result without a location emits nothing and leaves hasResult false, so a
                // cached location can still be sent afterwards.
                if (lastLocation == null) {
                    return;
                }
                emitter.onNext(lastLocation);
                hasResult.element = true;
            }
        };
        // The cached location is only emitted if no fresh update arrived first
        final Function1 onLastLocation = location -> {
            if (location != null && !isCancelled.element && !hasResult.element) {
                emitter.onNext((Location) location);
            }
            return Unit.INSTANCE;
        };
        // Updates are requested before the last-location task starts. That task completes later,
        // so if a fresh fix has already set hasResult, the cached and likely older location is
        // dropped.
        locationTracker.getFusedClient().requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
        Task<Location> lastLocation = locationTracker.getFusedClient().getLastLocation();
        lastLocation.addOnSuccessListener(o -> {
            invokeOnSuccess(onLastLocation, o);
        });
        // Runs when the subscriber unsubscribes. Setting isCancelled first stops a last-location
        // success that arrives afterwards from emitting.
        emitter.setCancellation(() -> {
            cancelLocationUpdates(isCancelled, locationTracker, callback);
        });
    }

    private static final void cancelLocationUpdates(Ref.BooleanRef isCancelled, LocationTracker locationTracker,
                                                    LocationCallback locationCallback) {
        Intrinsics.checkNotNullParameter(isCancelled, "$isCancelled");
        Intrinsics.checkNotNullParameter(locationTracker, "this$0");
        Intrinsics.checkNotNullParameter(locationCallback, "$callback");
        isCancelled.element = true;
        locationTracker.getFusedClient().removeLocationUpdates(locationCallback);
    }

    /**
     * Static accessor used by the lazy client initializers to reach the held activity.
     */
    public static final AppCompatActivity getActivity(LocationTracker locationTracker) {
        return locationTracker.activity;
    }

    private final FusedLocationProviderClient getFusedClient() {
        return (FusedLocationProviderClient) fusedClient.getValue();
    }

    private static final void invokeOnSuccess(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    private static final void invokeMap(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    private static final void invokeSubscribe(Function1 function1, Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    private static final void logLocationError(Throwable error) {
        Log2.warnThrowable(error);
    }

    @SuppressLint({"MissingPermission"})
    public final Observable<Location> observeLocation(final LocationRequest locationRequest) {
        Intrinsics.checkNotNullParameter(locationRequest, "request");
        final LocationTracker tracker = this;
        Observable<Location> observable = Observable.create(emitter -> {
            subscribeLocation(tracker, locationRequest, emitter);
        }, Emitter.BackpressureMode.LATEST);
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    public final void fetchLocation(final app.ui.base.BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Asks for updates every 400 ms at high accuracy and stops after two, so a subscriber sees
        // at most three values: one cached and two fresh.
        LocationRequest request = new LocationRequest.Builder(400L).setPriority(Priority.PRIORITY_HIGH_ACCURACY).setMaxUpdates(2).build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        Observable locations = observeLocation(request)
                .compose(activity.bindToLifecycle());
        final Function1 logLocation = location -> {
            Log2.error((Location) location);
            return Unit.INSTANCE;
        };
        Observable scheduled = locations
                .doOnNext(o -> {
                    invokeMap(logLocation, o);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler());
        final Function1 storeLocation = location -> {
            LocationProvider.setLocation((Location) location);
            return Unit.INSTANCE;
        };
        scheduled.subscribe(o -> {
            invokeSubscribe(storeLocation, o);
        }, (Action1<Throwable>) error -> {
            logLocationError(error);
        });
    }
}
