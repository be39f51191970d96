/*
 * Starts or stops FCM token registration. registerIfNeeded enqueues CloudMessageRegistrationWorker
 * only when both Play Services and LocationProvider.isAvailable() report true. unregister cancels
 * that unique work.
 */
package com.fendanix.android.fcm;

import app.helpers.AdvertisingIdFetcher;
import location.LocationProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CloudMessagesManager {

    private final android.content.Context context;
    private final AdvertisingIdFetcher playServicesUtils;

    public CloudMessagesManager(android.content.Context context, AdvertisingIdFetcher playServicesUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playServicesUtils, "playServicesUtils");
        this.context = context;
        this.playServicesUtils = playServicesUtils;
    }

    public final void registerIfNeeded() {
        // The worker checks LocationProvider again when it runs. Because the work is unique with
        // KEEP, repeated calls add no second job while one is pending.
        if (playServicesUtils.isPlayServicesAvailable() && LocationProvider.isAvailable()) {
            CloudMessageRegistrationWorker.Companion.enqueue(context);
        }
    }

    public final void unregister() {
        // Only cancels pending or running registration work; it does not undo a token already
        // sent.
        CloudMessageRegistrationWorker.Companion.cancel(context);
    }
}
