package app.receipts2;

import android.content.Context;

import app.receipt.ReceiptApi;
import app.receipts.ReceiptRepository;
import app.user.UserStore;

import com.fendanix.android.service.ReceiptUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReceiptUploader on every get(). Go by the provider types, not the field names:
 * prefsProvider supplies the ReceiptApi and networkCacheProvider the UserStore.
 */
public final class Uploader_Factory implements Factory<ReceiptUploader> {
    private final Provider<Context> contextProvider;
    private final Provider<ReceiptRepository> databaseProvider;
    private final Provider<UserStore> networkCacheProvider;
    private final Provider<ReceiptNotifier> notificationHelperProvider;
    private final Provider<ReceiptApi> prefsProvider;

    public Uploader_Factory(Provider<Context> contextProvider, Provider<ReceiptApi> prefsProvider, Provider<ReceiptRepository> databaseProvider, Provider<UserStore> networkCacheProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.databaseProvider = databaseProvider;
        this.networkCacheProvider = networkCacheProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    public static Uploader_Factory create(Provider<Context> contextProvider, Provider<ReceiptApi> prefsProvider, Provider<ReceiptRepository> databaseProvider, Provider<UserStore> networkCacheProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        return new Uploader_Factory(contextProvider, prefsProvider, databaseProvider, networkCacheProvider, notificationHelperProvider);
    }

    public static ReceiptUploader newInstance(Context context, ReceiptApi receiptApi, ReceiptRepository receiptRepository, UserStore userStore, ReceiptNotifier receiptNotifier) {
        return new ReceiptUploader(context, receiptApi, receiptRepository, userStore, receiptNotifier);
    }

    @Override
    public ReceiptUploader get() {
        // The order must match ReceiptUploader's constructor: context, ReceiptApi, repository,
        // UserStore, notifier. Swapping the two same-typed-looking slots would not compile, but
        // reordering the others would.
        return newInstance(this.contextProvider.get(), this.prefsProvider.get(), this.databaseProvider.get(), this.networkCacheProvider.get(), this.notificationHelperProvider.get());
    }
}
