/*
 * Field injector for PendingReceiptHistoryDetailActivity: it holds two providers and, on
 * injectMembers, pulls one value from each and writes them straight into the activity's toolbar
 * and repository fields.
 */
package com.fendanix.android.ui.history.detail;

import javax.inject.Provider;

import app.helpers.ToolbarController;

import app.receipts.ReceiptRepository;

import dagger.MembersInjector;

public final class PendingReceiptHistoryDetailActivityMembersInjector implements MembersInjector<PendingReceiptHistoryDetailActivity> {
   private final Provider<ToolbarController> toolbarHelperProvider;
   private final Provider<ReceiptRepository> optionalDependencyProvider;

   public PendingReceiptHistoryDetailActivityMembersInjector(Provider<ToolbarController> toolbarHelperProvider, Provider<ReceiptRepository> optionalDependencyProvider) {
      this.toolbarHelperProvider = toolbarHelperProvider;
      this.optionalDependencyProvider = optionalDependencyProvider;
   }

   @Override
   public void injectMembers(PendingReceiptHistoryDetailActivity instance) {
      // Each call asks the provider again, so whether the activity gets a shared or a fresh object
      // depends on how the provider is bound.
      injectToolbarHelper(instance, toolbarHelperProvider.get());
      injectRepository(instance, optionalDependencyProvider.get());
   }

   /**
    * Static so the setters can be used without an injector instance; they assign the field
    * directly, so it must be reachable from this package.
    */
   public static void injectToolbarHelper(PendingReceiptHistoryDetailActivity activity, ToolbarController toolbarHelper) {
      activity.toolbar = toolbarHelper;
   }

   public static void injectRepository(PendingReceiptHistoryDetailActivity activity, ReceiptRepository repository) {
      activity.repository = repository;
   }
}
