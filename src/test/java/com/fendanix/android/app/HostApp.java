package com.fendanix.android.app;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * App as the Android host starts it. On a device the manifest's start-up provider initialises
 * WorkManager before App.onCreate; Robolectric creates manifest providers only after onCreate, so
 * this host part does that one step first, then runs App's own start.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        WorkManager.initialize(this, new Configuration.Builder().build());
        super.onCreate();
    }
}
