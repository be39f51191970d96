/*
 * Wraps an AppMeasurementSdk behind the AnalyticsConnector interface as one process-wide instance.
 * getInstance builds it once under a class lock, and later calls reuse the same SDK. Most public
 * methods forward straight to the SDK. logEvent, setUserProperty, setConditionalUserProperty,
 * clearConditionalUserProperty and registerAnalyticsConnectorListener first run checks from b_2,
 * and they return early (or return null) when a check fails. Listener wrappers are kept per origin
 * in a concurrent map, so a second registration for the same origin is refused.
 */
package analytics3;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.f_2;
import com.google.firebase.d_2;

import events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile is required for the double-checked locking in getInstance; without it another
     * thread could see a non-null reference before the constructor's writes to it are visible.
     */
    private static volatile AnalyticsConnector instance;
    /**
     * Every forwarding method goes through this one SDK; the constructor guarantees it is
     * non-null.
     */
    @VisibleForTesting
    final AppMeasurementSdk measurementSdk;
    /**
     * Keyed by origin string, with the wrapper objects built in registerAnalyticsConnectorListener
     * as values; being a ConcurrentHashMap, it rejects null keys and values and tolerates
     * concurrent registration.
     */
    @VisibleForTesting
    final Map listeners;

    /**
     * Package-private, so outside code reaches an instance only through getInstance; the null
     * check means no forwarding call can hit a null SDK.
     */
    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    @KeepForSdk
    public static AnalyticsConnector getInstance(d_2 app, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        // An application context is also required, so a context that returns no application
        // context fails here, before any lock is taken or instance built.
        Preconditions.checkNotNull(context.getApplicationContext());
        // The unsynchronized check skips the lock once an instance exists; the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // When app.u() returns true, the bundle carries app.t() under
                    // dataCollectionDefaultEnabled and a handler for a_2 events is subscribed;
                    // otherwise the bundle goes to the SDK empty.
                    if (app.u()) {
                        // Forward data collection default changes to the measurement SDK
                        subscriber.subscribe(com.google.firebase.a_2.class, Runnable::run, event -> {
                            // Runnable::run delivers the event on the publishing thread, and the
                            // payload's field a is handed unchanged to measurementSdk.zza.
                            boolean enabled = ((com.google.firebase.a_2) event.getPayload()).a;
                            // The class lock makes a handler fired from another thread during
                            // creation wait until the creation block releases the lock, by which
                            // time instance has normally been assigned.
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurementSdk.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }
                    // zzef.zzg receives the context and the one-entry bundle, and the
                    // AppMeasurementSdk that zzd returns becomes the shared instance.
                    instance = new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }

    @Override
    @KeepForSdk
    public void logEvent(String origin, String name, Bundle params) {
        // A null params is replaced with an empty Bundle so none of the checks or the SDK receives
        // null.
        if (params == null) {
            params = new Bundle();
        }
        // Three gates run in order: b_2.i on origin, b_2.g on name and params, b_2.e on all three;
        // the first that returns false drops the event without any error.
        if (!b_2.i(origin)) {
            return;
        }
        if (!b_2.g(name, params)) {
            return;
        }
        if (!b_2.e(origin, name, params)) {
            return;
        }
        // b_2.d runs only after every gate passes and before the SDK call, so whatever it does to
        // params is what logEvent receives.
        b_2.d(origin, name, params);
        this.measurementSdk.logEvent(origin, name, params);
    }

    @Override
    @KeepForSdk
    public void setConditionalUserProperty(AnalyticsConnector.ConditionalUserProperty property) {
        // If b_2.f returns false nothing is stored; otherwise b_2.a turns the property into the
        // Bundle form the SDK's setConditionalUserProperty takes.
        if (!b_2.f(property)) {
            return;
        }
        this.measurementSdk.setConditionalUserProperty(b_2.a(property));
    }

    @Override
    @KeepForSdk
    public AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnector.AnalyticsConnectorListener listener) {
        // A null listener throws, while a rejected or already-registered origin yields null
        // instead of an exception.
        Preconditions.checkNotNull(listener);
        if (!b_2.i(origin)) {
            return null;
        }
        // Only one listener per origin: a non-empty origin already mapped to a non-null wrapper
        // returns null rather than replacing it.
        if (isListenerRegistered(origin)) {
            return null;
        }
        AppMeasurementSdk appMeasurementSdk = this.measurementSdk;
        Object listenerImpl = null;
        // Only "fiam" and "clx" get a wrapper; any other origin that passed b_2.i gets null back
        // and nothing is put in the map.
        if ("fiam".equals(origin)) {
            listenerImpl = new com.google.firebase.analytics.connector.internal.d_2(appMeasurementSdk, listener);
        } else if ("clx".equals(origin)) {
            listenerImpl = new f_2(appMeasurementSdk, listener);
        }
        if (listenerImpl == null) {
            return null;
        }
        // The wrapper is stored before the handle is made, and the handle itself has no methods or
        // state of its own.
        this.listeners.put(origin, listenerImpl);
        return new AnalyticsConnector.AnalyticsConnectorHandle() {};
    }

    @Override
    @KeepForSdk
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        // The params are checked only when a clear event name is given; with a null name the clear
        // is forwarded without any check.
        if (clearEventName != null && !b_2.g(clearEventName, clearEventParams)) {
            return;
        }
        this.measurementSdk.clearConditionalUserProperty(userPropertyName, clearEventName, clearEventParams);
    }

    @Override
    @KeepForSdk
    public void setUserProperty(String origin, String name, Object value) {
        // Origin is checked alone, then together with the name through b_2.j; the value itself
        // passes to the SDK unchecked.
        if (!b_2.i(origin)) {
            return;
        }
        if (!b_2.j(origin, name)) {
            return;
        }
        this.measurementSdk.setUserProperty(origin, name, value);
    }

    @Override
    @KeepForSdk
    public List<AnalyticsConnector.ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        // Each Bundle from the SDK is converted by b_2.b in the same order, and an empty SDK
        // result gives an empty list.
        List<AnalyticsConnector.ConditionalUserProperty> properties = new ArrayList();
        for (Bundle b : this.measurementSdk.getConditionalUserProperties(origin, propertyNamePrefix)) {
            properties.add(b_2.b(b));
        }
        return properties;
    }

    /**
     * The isEmpty test comes first, so an empty origin always counts as not registered.
     */
    private final boolean isListenerRegistered(String event) {
        return !event.isEmpty() && listeners.containsKey(event) && listeners.get(event) != null;
    }

    @Override
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return this.measurementSdk.getUserProperties(null, null, includeInternal);
    }

    @Override
    @KeepForSdk
    public int getMaxUserProperties(String origin) {
        return this.measurementSdk.getMaxUserProperties(origin);
    }
}
