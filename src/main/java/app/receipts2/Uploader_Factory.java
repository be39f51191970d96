/*
 * Dagger factory that assembles a ReceiptUploader from five providers: context, receipt API,
 * receipt repository, user store and notifier. get() resolves all five on each call and passes
 * them through newInstance, whose argument order matches the ReceiptUploader constructor. create
 * and the constructor use that same order, even though the fields are declared in another order.
 * Because a new uploader is built each time, state held inside one uploader is not shared with
 * another.
 */
package app.receipts2;

import android.content.Context;

import app.receipt.ReceiptApi;
import app.receipts.ReceiptRepository;
import app.user.UserStore;

import com.fendanix.android.service.ReceiptUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReceiptUploader on every get().
 */
public final class Uploader_Factory implements Factory<ReceiptUploader> {
    private final Provider<Context> contextProvider;
    private final Provider<ReceiptRepository> databaseProvider;
    private final Provider<UserStore> userStoreProvider;
    private final Provider<ReceiptNotifier> notificationHelperProvider;
    private final Provider<ReceiptApi> receiptApiProvider;

    /**
     * Parameters are bound by name, so the field declaration order does not matter here.
     */
    public Uploader_Factory(Provider<Context> contextProvider, Provider<ReceiptApi> receiptApiProvider, Provider<ReceiptRepository> databaseProvider, Provider<UserStore> userStoreProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        this.contextProvider = contextProvider;
        this.receiptApiProvider = receiptApiProvider;
        this.databaseProvider = databaseProvider;
        this.userStoreProvider = userStoreProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    public static Uploader_Factory create(Provider<Context> contextProvider, Provider<ReceiptApi> receiptApiProvider, Provider<ReceiptRepository> databaseProvider, Provider<UserStore> userStoreProvider, Provider<ReceiptNotifier> notificationHelperProvider) {
        return new Uploader_Factory(contextProvider, receiptApiProvider, databaseProvider, userStoreProvider, notificationHelperProvider);
    }

    /**
     * Useful to build an uploader directly from objects already in hand, without providers.
     */
    public static ReceiptUploader newInstance(Context context, ReceiptApi receiptApi, ReceiptRepository receiptRepository, UserStore userStore, ReceiptNotifier receiptNotifier) {
        return new ReceiptUploader(context, receiptApi, receiptRepository, userStore, receiptNotifier);
    }

    @Override
    public ReceiptUploader get() {
        // Each provider's get() runs once per call, in argument order.
        return newInstance(this.contextProvider.get(), this.receiptApiProvider.get(), this.databaseProvider.get(), this.userStoreProvider.get(), this.notificationHelperProvider.get());
    }
}
