// Stand-in for the Adjust attribution SDK (com.adjust.sdk), which can't run here (it reports to
// Adjust's servers): the receiver of the install referrer broadcast, which hands the referrer to the SDK.
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            Adjust.getDefaultInstance().sendReferrer(referrer, context);
        }
    }
}
