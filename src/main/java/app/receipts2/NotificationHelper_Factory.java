/*
 * Dagger factory for ReceiptNotifier. get() builds a new notifier from the current Context
 * provider value each time, while newInstance builds one from a Context already in hand.
 */
package app.receipts2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<ReceiptNotifier> {
    private final Provider<Context> contextProvider;

    public NotificationHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationHelper_Factory create(Provider<Context> contextProvider) {
        return new NotificationHelper_Factory(contextProvider);
    }

    public static ReceiptNotifier newInstance(Context context) {
        return new ReceiptNotifier(context);
    }

    @Override
    public ReceiptNotifier get() {
        return newInstance(this.contextProvider.get());
    }
}
