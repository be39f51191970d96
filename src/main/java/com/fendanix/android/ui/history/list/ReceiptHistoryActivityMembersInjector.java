/*
 * Dagger members injector that fills ReceiptHistoryActivity's four package-private dependency
 * fields from providers. injectMembers asks each provider for an instance on every call and
 * assigns it through the static inject methods, which can also set a single field on their own.
 */
package com.fendanix.android.ui.history.list;

import javax.inject.Provider;

import app.receipt.ReceiptApi;
import dagger.MembersInjector;
import app.helpers.ToolbarController;
import app.receipts.ReceiptRepository;

public final class ReceiptHistoryActivityMembersInjector implements MembersInjector<ReceiptHistoryActivity> {
    private final Provider<ReceiptRepository> receiptRepositoryProvider;
    private final Provider<ReceiptApi> receiptApiProvider;
    private final Provider<ReceiptMapper> receiptMapperProvider;
    private final Provider<ToolbarController> toolbarHelperProvider;

    public ReceiptHistoryActivityMembersInjector(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<ReceiptApi> receiptApiProvider, Provider<ReceiptMapper> receiptMapperProvider, Provider<ToolbarController> toolbarHelperProvider) {
        this.receiptRepositoryProvider = receiptRepositoryProvider;
        this.receiptApiProvider = receiptApiProvider;
        this.receiptMapperProvider = receiptMapperProvider;
        this.toolbarHelperProvider = toolbarHelperProvider;
    }

    /**
     * Fields are assigned in the order repository, API, mapper, toolbar. Nothing checks the
     * values, so whatever a provider returns, including null, ends up in the field.
     */
    @Override
    public void injectMembers(ReceiptHistoryActivity instance) {
        injectReceiptRepository(instance, receiptRepositoryProvider.get());
        injectReceiptApi(instance, receiptApiProvider.get());
        injectReceiptMapper(instance, receiptMapperProvider.get());
        injectToolbarHelper(instance, toolbarHelperProvider.get());
    }

    /**
     * Plain field writes that can reach the activity's fields because this class shares the
     * activity's package.
     */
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
