package app.injection2;

import javax.inject.Provider;

import com.fendanix.android.fcm.PushDispatchActivity;

import app.lifecycle.StartedActivityTracker;

import navigation.Navigator;

import dagger.MembersInjector;

public final class PushDispatchActivityInjector implements MembersInjector<PushDispatchActivity> {
    private final Provider<StartedActivityTracker> lifecycleCallbackProvider;
    private final Provider<Navigator> navigatorProvider;

    public PushDispatchActivityInjector(Provider<StartedActivityTracker> lifecycleCallbackProvider, Provider<Navigator> navigatorProvider) {
        this.lifecycleCallbackProvider = lifecycleCallbackProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(PushDispatchActivity instance) {
        injectAnalytics(instance, lifecycleCallbackProvider.get());
        injectFeatureFlags(instance, navigatorProvider.get());
    }

    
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
