package app.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import app.support.zendesk.ZendeskHelper;

import app.di6.b_2;

import sj.a_2;

/**
 * Factory for creating instances of {@linkplain ReceiptNotificationHandler}
 */
public final class ReceiptNotificationHandlerFactory implements 
        b_2<ReceiptNotificationHandler> {
    private final a_2<AppCompatActivity> activityProvider;
    private final a_2<ZendeskHelper> zendeskProvider;

    public ReceiptNotificationHandlerFactory(
            a_2<AppCompatActivity> activityProvider,
            a_2<ZendeskHelper> zendeskProvider
    ) {
        this.activityProvider = activityProvider;
        this.zendeskProvider = zendeskProvider;
    }

    /**
     * Queries both providers on every call, so each call builds a new handler.
     */
    @Override public ReceiptNotificationHandler get() {
        return newInstance(activityProvider.get(), zendeskProvider.get());
    }

    /**
     * Wraps the providers. newInstance is for callers that already hold the activity and the
     * helper.
     */
    public static ReceiptNotificationHandlerFactory create(
            a_2<AppCompatActivity> activityProvider,
            a_2<ZendeskHelper> zendeskProvider
    ) {
        return new ReceiptNotificationHandlerFactory(
                activityProvider,
                zendeskProvider
        );
    }

    public static ReceiptNotificationHandler newInstance(
            AppCompatActivity activity,
            ZendeskHelper zendesk
    ) {
        return new ReceiptNotificationHandler(
                activity,
                zendesk
        );
    }
}
