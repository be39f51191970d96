/*
 * Click handler for the help button, built once the activity has found its help category; a click
 * opens that category through the activity's ZendeskHelper.
 */
package com.fendanix.android.ui.history.detail;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.support.zendesk.ZendeskHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import zendesk.support.Category;

final class HelpButtonClickListener extends Lambda implements Function1 {
   final ReceiptHistoryDetailActivity activity;
   final Category category;
   final long receiptId;

   HelpButtonClickListener(ReceiptHistoryDetailActivity activity, Category category, long receiptId) {
      super(1);
      this.activity = activity;
      this.category = category;
      this.receiptId = receiptId;
   }

   /**
    * Untyped Function1 entry point: it casts the argument to View, runs the typed invoke and
    * returns Unit as the Kotlin function contract requires.
    */
   public Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View it) {
      ZendeskHelper zendesk = this.activity.getZendesk();
      ReceiptHistoryDetailActivity currentActivity = this.activity;
      Long id = this.category.getId();
      // Throws if the id is null; categories arriving through CategoryIdFinder were matched on a
      // non-null id, so this holds for them.
      Intrinsics.checkNotNull(id);
      // The category name is passed twice.
      zendesk.showCategory(currentActivity, id, this.category.getName(), this.category.getName());
   }
}
