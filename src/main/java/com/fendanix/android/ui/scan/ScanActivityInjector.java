package com.fendanix.android.ui.scan;

import app.receipts.ReceiptRepository;
import app.scan.LocationFetcher;

import navigation.Navigator;

import inject.MembersInjector;

/**
 * Each method writes one field directly, so those fields must stay writable from this package. A
 * null argument is stored as it is.
 */
public final class ScanActivityInjector implements MembersInjector<ScanActivity> {
    public static void injectDraftCleaner(ScanActivity instance, Navigator draftCleaner) {
        instance.draftCleaner = draftCleaner;
    }

    public static void injectReceiptStore(ScanActivity instance, ReceiptRepository repo) {
        instance.receiptStore = repo;
    }

    public static void injectLocationProvider(ScanActivity instance, LocationFetcher phoneLocationService) {
        instance.locationProvider = phoneLocationService;
    }
}
