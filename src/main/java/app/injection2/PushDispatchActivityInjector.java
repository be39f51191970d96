/*
 * Supplies a PushDispatchActivity with a StartedActivityTracker and a Navigator. The constructor
 * only stores the two providers. injectMembers draws one value from each, tracker first, and hands
 * them to static setters that write the activity's fields directly. Either setter may be called
 * separately to replace a single field.
 */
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
        // Each injection draws new values from the providers rather than caching them in this
        // injector.
        injectLifecycleCallback(instance, lifecycleCallbackProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    
    public static void injectLifecycleCallback(com.fendanix.android.fcm.PushDispatchActivity instance, StartedActivityTracker lifecycleCallback) {
        instance.lifecycleCallback = lifecycleCallback;
    }
    
    public static void injectNavigator(com.fendanix.android.fcm.PushDispatchActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
    
}
