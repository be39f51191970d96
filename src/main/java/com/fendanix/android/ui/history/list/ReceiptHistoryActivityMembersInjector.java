package com.fendanix.android.ui.history.list;

import app.receipt.ReceiptApi;
import dagger.MembersInjector;
import app.helpers.ToolbarController;
import app.receipts.ReceiptRepository;

/**
 * Dagger fills ReceiptHistoryActivity's fields through these static setters. They are assigned
 * directly, so the fields cannot be private.
 */
public final class ReceiptHistoryActivityMembersInjector implements MembersInjector<ReceiptHistoryActivity> {

    public static void injectReceiptRepository(ReceiptHistoryActivity instance, ReceiptRepository receiptRepository) {
        instance.receiptRepository = receiptRepository;
    }

    public static void injectReceiptApi(ReceiptHistoryActivity instance, ReceiptApi receiptApi) {
        instance.receiptApi = receiptApi;
    }

    public static void injectReceiptMapper(ReceiptHistoryActivity instance, ReceiptMapper receiptMapper) {
        instance.receiptMapper = receiptMapper;
    }

    public static void injectToolbarHelper(ReceiptHistoryActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}
