// Stand-in for Google Play services location (com.google.android.gms:play-services-location), which
// is not rebuilt here: the fused client reads Android's own LocationManager (under Robolectric, its shadow), so the
// app gets the location the platform (or a test) provides.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    // Registrations are shared by all clients, as in the real service.
    private static final Map<LocationCallback, Registration> registrations = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The most recent last-known location of any provider, or null. */
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = locationManager();
            Location best = null;
            // The newest fix over all providers wins, whether each provider is enabled or not. The
            // real client returns its own fused last location.
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The cancellation token is ignored, and the first fix from any provider completes the task.
     * If no fix ever arrives, the task stays pending, unlike the real client, which can complete
     * with null when no location is found.
     */
    public Task<Location> getCurrentLocation(int priority, Object cancellationToken) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationRequest request = new LocationRequest.Builder(priority, 0L).setMaxUpdates(1).build();
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                source.trySetResult(result.getLastLocation());
            }
        };
        requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener(source::trySetException);
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationManager manager = locationManager();
        synchronized (registrations) {
            Registration old = registrations.remove(callback);
            if (old != null) {
                old.remove();
            }
            Registration registration = new Registration(manager, request, callback);
            try {
                // Each provider enabled at this moment is registered, except the passive one, with
                // only the interval and no minimum distance. Fixes therefore come from every
                // provider separately rather than as one fused stream, and a provider enabled
                // later is not picked up.
                List<String> providers = new ArrayList<>(manager.getProviders(true));
                providers.remove(LocationManager.PASSIVE_PROVIDER);
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, registration,
                            looper != null ? looper : Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                registration.remove();
                return Tasks.forException(e);
            }
            registrations.put(callback, registration);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (registrations) {
            Registration registration = registrations.remove(callback);
            if (registration != null) {
                registration.remove();
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Registration implements LocationListener {
        private final LocationManager manager;
        private final LocationCallback callback;
        private int updatesLeft;

        Registration(LocationManager manager, LocationRequest request, LocationCallback callback) {
            this.manager = manager;
            this.callback = callback;
            this.updatesLeft = request.getMaxUpdates();
        }

        void remove() {
            manager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (updatesLeft <= 0) {
                return;
            }
            if (--updatesLeft == 0) {
                synchronized (registrations) {
                    registrations.remove(callback);
                }
                remove();
            }
            callback.onLocationResult(LocationResult.create(new ArrayList<>(Collections.singletonList(location))));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
