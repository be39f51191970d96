/*
 * Dagger factory that builds a NotificationBadgeController from an activity and a
 * NotificationsApi, each supplied through a provider.
 */
package app.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import cashback.NotificationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@linkplain NotificationBadgeController}
 */
public final class DashboardPresenterFactory implements 
        Factory<NotificationBadgeController> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<NotificationsApi> notificationsApiProvider;

    public DashboardPresenterFactory(
            Provider<AppCompatActivity> activityProvider,
            Provider<NotificationsApi> notificationsApiProvider
    ) {
        this.activityProvider = activityProvider;
        this.notificationsApiProvider = notificationsApiProvider;
    }

    /**
     * Takes fresh values from both providers on every call and builds a new controller each time;
     * the factory itself caches nothing.
     */
    @Override public NotificationBadgeController get() {
        return newInstance(activityProvider.get(), notificationsApiProvider.get());
    }

    /**
     * Only wraps the two providers; no controller is built until get() is called.
     */
    public static DashboardPresenterFactory create(
            Provider<AppCompatActivity> activityProvider,
            Provider<NotificationsApi> notificationsApiProvider
    ) {
        return new DashboardPresenterFactory(
                activityProvider,
                notificationsApiProvider
        );
    }

    /**
     * Builds the controller directly from ready objects and bypasses the providers, which is the
     * path get() itself uses after resolving them.
     */
    public static NotificationBadgeController newInstance(
            AppCompatActivity activity, NotificationsApi notificationsApi
    ) {
        return new NotificationBadgeController(
                activity,
                notificationsApi
        );
    }
}
