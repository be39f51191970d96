/*
 * Upload service that maps the intent action to a BaseUploadService method: "process" handles one
 * receipt id, and the other actions run a batch over pending, rejected or exceeded-limit receipts.
 * The nested builder passes the same action strings to d, so the literals on both sides must stay
 * identical.
 */
package com.fendanix.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ImmediateUploadService_ extends BaseUploadService
{


    public static ImmediateUploadIntentBuilder intentBuilder(Context context) {
        return new ImmediateUploadIntentBuilder(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The superclass handler runs first for every intent, null included, before any action is
        // checked.
        super.onHandleIntent(intent);
        if (intent == null) {
            return ;
        }
        String action = intent.getAction();
        if ("process".equals(action)) {
            Bundle extras = intent.getExtras();
            // A "process" intent without extras falls through the remaining checks and does
            // nothing more. getLong returns 0 when receiptId is absent.
            if (extras!= null) {
                super.process(extras.getLong("receiptId"));
                return ;
            }
        }
        if ("processAllPending".equals(action)) {
            super.processAllPending();
            return ;
        }
        if ("processAllRejected".equals(action)) {
            super.processAllRejected();
            return ;
        }
        // Any other action reaches the end and is ignored.
        if ("processAllExceededLimits".equals(action)) {
            super.processAllExceededLimits();
            return ;
        }
    }

    public static class ImmediateUploadIntentBuilder
        extends org.a.a.a.f_2<ImmediateUploadIntentBuilder>
    {

        public ImmediateUploadIntentBuilder(Context context) {
            super(context, ImmediateUploadService_.class);
        }

        public ImmediateUploadIntentBuilder processReceipt(long receiptId) {
            d("process");
            super.a("receiptId", receiptId);
            return this;
        }

        public ImmediateUploadIntentBuilder processAllPending() {
            d("processAllPending");
            return this;
        }

        public ImmediateUploadIntentBuilder processAllExceededLimits() {
            d("processAllExceededLimits");
            return this;
        }

    }

}
