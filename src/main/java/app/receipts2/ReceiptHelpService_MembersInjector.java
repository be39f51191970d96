package app.receipts2;

import app.receipts.ReceiptRepository;

import com.fendanix.android.service.ReceiptHelpService;

import oj.MembersInjector;

/**
 * Static injectors that write fields directly. Each field must stay non-private, and no argument
 * is checked.
 */
public final class ReceiptHelpService_MembersInjector implements MembersInjector<ReceiptHelpService> {
    public static void injectDatabase(ReceiptHelpService imInstance, ReceiptRepository database) {
        imInstance.database = database;
    }

    public static void injectNotificationHelper(ReceiptHelpService imInstance, ReceiptNotifier notificationHelper) {
        imInstance.notificationHelper = notificationHelper;
    }
}
