/*
 * Dagger factory that builds a new LocationTracker on every get() from the activity its provider
 * supplies; newInstance does the same from a given activity.
 */
package app.helpers;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory<LocationTracker> {
    private final Provider<AppCompatActivity> activityProvider;

    public LocationTrackerFactory(Provider<AppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LocationTrackerFactory create(Provider<AppCompatActivity> activityProvider) {
        return new LocationTrackerFactory(activityProvider);
    }

    public static LocationTracker newInstance(AppCompatActivity activity) {
        return new LocationTracker(activity);
    }

    @Override // sj.Provider
    public LocationTracker get() {
        // No caching: each call returns a separate tracker with its own lazily created clients.
        return newInstance(this.activityProvider.get());
    }
}
