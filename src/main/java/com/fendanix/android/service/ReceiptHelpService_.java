/*
 * Service that cancels one receipt through BaseReceiptService when the intent action is
 * "cancelReceipt"; the builder sets that action and the receiptId extra.
 */
package com.fendanix.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ReceiptHelpService_ extends BaseReceiptService {


    public static ReceiptHelpIntentBuilder intentBuilder(Context context) {
        return new ReceiptHelpIntentBuilder(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        if (intent == null) {
            return ;
        }
        // Other actions, and a cancel intent without extras, are ignored after the superclass
        // handler has run; a missing receiptId reads as 0.
        if ("cancelReceipt".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras!= null) {
                super.cancelReceipt(extras.getLong("receiptId"));
            }
        }
    }

    public static class ReceiptHelpIntentBuilder
        extends org.a.a.a.f_2<ReceiptHelpIntentBuilder>
    {

        public ReceiptHelpIntentBuilder(Context context) {
            super(context, ReceiptHelpService_.class);
        }

        public ReceiptHelpIntentBuilder cancelReceipt(long receiptId) {
            d("cancelReceipt");
            super.a("receiptId", receiptId);
            return this;
        }

    }

}
