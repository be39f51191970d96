/*
 * Pairs a receipt detail with its coupons page into a ReceiptDetailModel. The activity uses the
 * shared INSTANCE as the zip function that merges the receipt and coupon observables into one
 * model per emitted pair.
 */
package com.fendanix.android.ui.history.detail;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.coupon.CouponsPage;

import app.receipt.ReceiptApi;

final class ReceiptModelCombiner extends Lambda<ReceiptHistoryDetailActivity.ReceiptDetailModel> implements Function2<ReceiptApi.ReceiptDetail, CouponsPage, ReceiptHistoryDetailActivity.ReceiptDetailModel> {
   public static final ReceiptModelCombiner INSTANCE = new ReceiptModelCombiner();

   ReceiptModelCombiner() {
      super(2);
   }

   public final ReceiptHistoryDetailActivity.ReceiptDetailModel invoke(ReceiptApi.ReceiptDetail receipt, CouponsPage coupons) {
      return new ReceiptHistoryDetailActivity.ReceiptDetailModel(receipt, coupons);
   }
}
