/*
 * Builds an RxJava stream of booleans that tells whether the device lies level. observeLevel first
 * feeds accelerometer and magnetometer readings through SensorOrientationListener. If that source
 * errors, the error is logged and the subscriber is switched to a stream driven by
 * OrientationEventListener, where true means the orientation reading is unknown. Both sources use
 * LATEST backpressure, so a slow consumer sees only the newest value, and each registers a
 * cancellation that removes its listener on unsubscribe.
 */
package orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import app.log.Log2;
import rx.Emitter;
import rx.Observable;

public class OrientationObservable {

    // Emits whether the device lies level; on any error falls back to the orientation listener.
    public static Observable<Boolean> observeLevel(Context context) {
        return Observable.<Boolean>create(emitter -> subscribeSensors(context, emitter), Emitter.BackpressureMode.LATEST)
                .doOnError(Log2::warnThrowable)
                .onErrorResumeNext(error -> fallbackOnError(context, error));
    }

    // Counts the device as level while its orientation cannot be determined.
    private static Observable<Boolean> observeOrientationFallback(Context context) {
        return Observable.<Integer>create(emitter -> subscribeOrientation(context, emitter), Emitter.BackpressureMode.LATEST)
                .map(OrientationObservable::isUnknownOrientation);
    }

    private static void subscribeSensors(Context context, Emitter<Boolean> emitter) {
        final SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        final Sensor accelerometerSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        final Sensor magnetometerSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Either sensor missing becomes an error, which observeLevel answers with the fallback
        // stream.
        if (accelerometerSensor == null || magnetometerSensor == null) {
            emitter.onError(new AssertionError("Cannot detect sensors"));
            return;
        }

        final SensorEventListener sensorListener = new SensorOrientationListener() {
            @Override
            protected void onLevelChanged(boolean levelled) {
                // This emits on every sensor event, so repeated equal values are not filtered out
                // here.
                emitter.onNext(levelled);
            }
        };

        // The cancellation is set before registering, and a single unregisterListener call removes
        // the listener from both sensors.
        emitter.setCancellation(() -> unregisterSensorListener(manager, sensorListener));
        manager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        manager.registerListener(sensorListener, magnetometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private static void subscribeOrientation(Context context, Emitter<Integer> emitter) {
        final OrientationEventListener listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                emitter.onNext(orientation);
            }
        };

        emitter.setCancellation(listener::disable);
        if (listener.canDetectOrientation()) {
            listener.enable();
        } else {
            // Without orientation support, the fallback completes without emitting any value.
            emitter.onCompleted();
        }
    }

    private static void unregisterSensorListener(SensorManager manager, SensorEventListener
            sensorListener) throws Exception {
        manager.unregisterListener(sensorListener);
    }

    private static Observable fallbackOnError(Context context, Throwable throwable) {
        return observeOrientationFallback(context);
    }

    private static Boolean isUnknownOrientation(Integer orientation) {
        // ORIENTATION_UNKNOWN is the value reported when the device is close to flat, so it maps
        // to true.
        return orientation == OrientationEventListener.ORIENTATION_UNKNOWN;
    }
}
