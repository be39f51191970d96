package app.injection2;

import com.fendanix.android.fcm.PushDispatchActivity;

import app.lifecycle.StartedActivityTracker;

import navigation.Navigator;

import oj.MembersInjector;

public final class PushDispatchActivityInjector implements MembersInjector<PushDispatchActivity> {
    
    /**
     * This sets lifecycleCallback, and injectFeatureFlags sets navigator. Go by the field written,
     * not the method name.
     */
    public static void injectAnalytics(com.fendanix.android.fcm.PushDispatchActivity instance, StartedActivityTracker lifecycleCallback) {
        instance.lifecycleCallback = lifecycleCallback;
    }
    
    public static void injectFeatureFlags(com.fendanix.android.fcm.PushDispatchActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
    
}
