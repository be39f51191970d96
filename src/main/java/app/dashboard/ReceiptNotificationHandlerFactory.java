/*
 * Dagger factory that builds ReceiptNotificationHandler instances from a provider for the activity
 * and a provider for the ZendeskHelper.
 */
package app.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import app.support.zendesk.ZendeskHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating instances of {@linkplain ReceiptNotificationHandler}
 */
public final class ReceiptNotificationHandlerFactory implements 
        Factory<ReceiptNotificationHandler> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<ZendeskHelper> zendeskProvider;

    public ReceiptNotificationHandlerFactory(
            Provider<AppCompatActivity> activityProvider,
            Provider<ZendeskHelper> zendeskProvider
    ) {
        this.activityProvider = activityProvider;
        this.zendeskProvider = zendeskProvider;
    }

    /**
     * Resolves both providers on each call, so every get() returns a new handler bound to whatever
     * activity the provider gives at that moment.
     */
    @Override public ReceiptNotificationHandler get() {
        return newInstance(activityProvider.get(), zendeskProvider.get());
    }

    /**
     * Only wraps the providers; no handler exists until get() runs.
     */
    public static ReceiptNotificationHandlerFactory create(
            Provider<AppCompatActivity> activityProvider,
            Provider<ZendeskHelper> zendeskProvider
    ) {
        return new ReceiptNotificationHandlerFactory(
                activityProvider,
                zendeskProvider
        );
    }

    /**
     * Builds a handler from ready objects; get() uses this path after resolving its providers.
     */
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
