package com.fendanix.android;

import android.app.Activity;

import com.fendanix.android.ui.initial.InitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fendanix.android.app.HostApp;

/**
 * The host's part of the start (README): Robolectric creates App from the manifest and launches
 * InitialActivity against the backend stand-in, then this prints what the screen shows.
 * Run with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class Launcher {
    @Test
    public void start() {
        System.out.println("backend stand-in: " + AppRun.backend().baseUrl());
        Activity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        String[] last = {""};
        long[] stableSince = {System.currentTimeMillis()};
        // Shows the screen once its text has stopped changing for a second.
        AppRun.idleUntil(() -> {
            String now = AppRun.screenText(activity.getWindow().getDecorView());
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - stableSince[0] > 1000;
        });
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println(last[0]);
    }
}
