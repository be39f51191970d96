package orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports whether the device lies nearly level, judged from accelerometer and magnetometer readings.
 * <p>The device counts as levelled if both roll and pitch are below 15 degrees.</p>
 */
public abstract class SensorOrientationListener implements SensorEventListener {
    /**
     * Each array starts as zeros and then holds the latest reading of its sensor. Every update
     * overwrites all three values.
     */
    private final float[] accelerometerReadings = new float[3];
    private final float[] magnetometerReadings = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void updateOrientation() {
        // Get the rotation matrix to use getOrientation()
        SensorManager.getRotationMatrix(rotationMatrix, null,
                accelerometerReadings, magnetometerReadings);
        // Gets the device's orientation based on the rotation matrix.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // getOrientation gives radians at indices 0 to 2 as azimuth, pitch, roll. For example, 0.2
        // rad converts to about 11.5 degrees.
        final double roll = Math.toDegrees(orientationAngles[2]);

        final double pitch = Math.toDegrees(orientationAngles[1]);

        final boolean levelled = isNearlyLevel(roll) && isNearlyLevel(pitch);
        // This is called on every sensor event, not only when the result changes.
        onLevelChanged(levelled);
    }

    protected abstract void onLevelChanged(boolean levelled);

    private void updateSensorValues(SensorEvent event) {
        // Keep the latest reading of each sensor.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReadings,
                    0, accelerometerReadings.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReadings,
                    0, magnetometerReadings.length);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        updateSensorValues(event);
        // This is recomputed after either sensor reports, pairing the new reading with the other
        // sensor's last one.
        updateOrientation();
    }

    private boolean isNearlyLevel(double v) {
        final double ALLOWABLE_VARIANCE = 15;
        // The comparison is strict, so exactly 15 or -15 degrees does not count as level.
        return Math.abs(v) < ALLOWABLE_VARIANCE;
    }
}
