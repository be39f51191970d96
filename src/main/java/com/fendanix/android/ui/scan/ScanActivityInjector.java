/*
 * Dagger members injector for ScanActivity: injectMembers takes one instance from each of its
 * three providers and writes them, in that order, into the activity's draftCleaner, receiptStore
 * and locationProvider fields. Each static inject method does a single field write, and callers
 * that already hold the dependency can use it on its own.
 */
package com.fendanix.android.ui.scan;

import javax.inject.Provider;

import app.receipts.ReceiptRepository;
import app.scan.LocationFetcher;

import navigation.Navigator;

import dagger.MembersInjector;

public final class ScanActivityInjector implements MembersInjector<ScanActivity> {
    private final Provider<Navigator> draftCleanerProvider;
    private final Provider<ReceiptRepository> receiptStoreProvider;
    private final Provider<LocationFetcher> locationProviderProvider;

    public ScanActivityInjector(Provider<Navigator> draftCleanerProvider, Provider<ReceiptRepository> receiptStoreProvider, Provider<LocationFetcher> locationProviderProvider) {
        this.draftCleanerProvider = draftCleanerProvider;
        this.receiptStoreProvider = receiptStoreProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    @Override
    public void injectMembers(ScanActivity instance) {
        // Each provider's get() runs once per injectMembers call, so whether two activities share
        // an object depends only on how that provider is bound.
        injectDraftCleaner(instance, draftCleanerProvider.get());
        injectReceiptStore(instance, receiptStoreProvider.get());
        injectLocationProvider(instance, locationProviderProvider.get());
    }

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
