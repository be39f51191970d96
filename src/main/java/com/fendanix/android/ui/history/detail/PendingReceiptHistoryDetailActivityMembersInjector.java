package com.fendanix.android.ui.history.detail;

import app.helpers.ToolbarController;

import app.receipts.ReceiptRepository;

import oj.MembersInjector;

/**
 * Writes the fields directly, so those fields in PendingReceiptHistoryDetailActivity must stay
 * non-private.
 */
public final class PendingReceiptHistoryDetailActivityMembersInjector implements MembersInjector<PendingReceiptHistoryDetailActivity> {
   public static void injectToolbarHelper(PendingReceiptHistoryDetailActivity activity, ToolbarController toolbarHelper) {
      activity.toolbar = toolbarHelper;
   }

   public static void injectOptionalDependency(PendingReceiptHistoryDetailActivity activity, ReceiptRepository repository) {
      activity.repository = repository;
   }
}
