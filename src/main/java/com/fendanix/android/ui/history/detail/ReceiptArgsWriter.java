/*
 * Fills a fragment's argument Bundle with the receipt detail model under the key arg_receipt;
 * CompleteReceiptFragment's factory hands one to withArguments.
 */
package com.fendanix.android.ui.history.detail;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ReceiptArgsWriter extends Lambda implements Function1 {
   final ReceiptHistoryDetailActivity.ReceiptDetailModel model;

   ReceiptArgsWriter(ReceiptHistoryDetailActivity.ReceiptDetailModel model) {
      super(1);
      this.model = model;
   }

   /**
    * Untyped entry point: casts the argument to Bundle, writes it and returns Unit.
    */
   public Object invoke(Object arguments) {
      this.invoke((Bundle)arguments);
      return Unit.INSTANCE;
   }

   public final void invoke(Bundle arguments) {
      arguments.putSerializable("arg_receipt", this.model);
   }
}
