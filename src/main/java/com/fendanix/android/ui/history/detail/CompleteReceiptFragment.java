/*
 * Status fragment shown for a completed receipt: it reuses ReceiptValidFragment and only swaps in
 * the complete layout, while its factory stores the detail model in the fragment arguments through
 * ReceiptArgsWriter.
 */
package com.fendanix.android.ui.history.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendanix.android.R;

import app.util.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompleteReceiptFragment extends ReceiptValidFragment {
   public static final Factory factory = new Factory(null);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.receipt_history_fragment_complete, container, false);
   }

   public static final class Factory {
      private Factory() {
      }

      public final CompleteReceiptFragment newInstance(ReceiptHistoryDetailActivity.ReceiptDetailModel model) {
         return ViewExtensionsKt.withArguments(new CompleteReceiptFragment(), new ReceiptArgsWriter(model));
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
