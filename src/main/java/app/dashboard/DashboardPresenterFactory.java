package app.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import cashback.NotificationsApi;

import app.di6.b_2;

import sj.a_2;

/**
 * Factory for creating instances of {@linkplain NotificationBadgeController}
 */
public final class DashboardPresenterFactory implements 
        b_2<NotificationBadgeController> {
    private final a_2<AppCompatActivity> activityProvider;
    private final a_2<NotificationsApi> notificationsApiProvider;

    public DashboardPresenterFactory(
            a_2<AppCompatActivity> activityProvider,
            a_2<NotificationsApi> notificationsApiProvider
    ) {
        this.activityProvider = activityProvider;
        this.notificationsApiProvider = notificationsApiProvider;
    }

    /**
     * Produces a NotificationBadgeController. The providers are queried on every call, so each
     * call returns a new controller.
     */
    @Override public NotificationBadgeController get() {
        return newInstance(activityProvider.get(), notificationsApiProvider.get());
    }

    public static DashboardPresenterFactory create(
            a_2<AppCompatActivity> activityProvider,
            a_2<NotificationsApi> notificationsApiProvider
    ) {
        return new DashboardPresenterFactory(
                activityProvider,
                notificationsApiProvider
        );
    }

    /**
     * Builds the controller directly, for callers that already hold the activity and the
     * notifications API.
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
