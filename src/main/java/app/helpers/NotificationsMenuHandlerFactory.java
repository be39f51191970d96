/*
 * Dagger factory that creates a NotificationsMenuHandler for the AppCompatActivity supplied by its
 * provider.
 */
package app.helpers;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsMenuHandlerFactory implements Factory<NotificationsMenuHandler> {
    private final Provider<AppCompatActivity> activityProvider;

    public NotificationsMenuHandlerFactory(Provider<AppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static NotificationsMenuHandlerFactory create(Provider<AppCompatActivity> activityProvider) {
        return new NotificationsMenuHandlerFactory(activityProvider);
    }

    public static NotificationsMenuHandler newInstance(AppCompatActivity appCompatActivity) {
        return new NotificationsMenuHandler(appCompatActivity);
    }

    @Override
    public NotificationsMenuHandler get() {
        // Each call builds a new handler around whatever activity the provider returns at that
        // moment, so handlers are not shared between calls.
        return newInstance(activityProvider.get());
    }
}
