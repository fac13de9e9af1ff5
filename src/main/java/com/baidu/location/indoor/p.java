package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * o's sensor listener. Accelerometer readings become o's linear acceleration q (gravity filtered
 * out) and count in v; orientation readings become o's smoothed heading r and count in w, and
 * their headings fill o's ring P, from which Q tells whether the orientation sensor gives a heading
 * at all (an orientation sensor that only ever reports 0 does not).
 */
class p implements SensorEventListener {
    /** Share of each new orientation reading in the smoothed heading. */
    private static final double NEW_READING_SHARE = 0.5D;

    private final o sensor;

    p(o sensor) {
        this.sensor = sensor;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                float[] linear = o.access$3300(sensor, event.values[0], event.values[1], event.values[2]);
                System.arraycopy(linear, 0, sensor.q, 0, 3);
                ++sensor.v;
                break;
            case Sensor.TYPE_ORIENTATION:
                // The first reading is taken as it is; later ones move the heading along the
                // shorter way round, wrapped back into [0, 360).
                double heading = event.values[0];
                if (sensor.w > 0) {
                    heading = o.access$2900(sensor, sensor.r[0], heading, NEW_READING_SHARE);
                    if (heading >= 360.0D) {
                        heading -= 360.0D;
                    } else if (heading < 0.0D) {
                        heading += 360.0D;
                    }
                }
                sensor.r[0] = heading;
                sensor.r[1] = event.values[1];
                sensor.r[2] = event.values[2];
                ++sensor.w;
                sensor.P[sensor.O] = event.values[0];
                sensor.O = (sensor.O + 1) % sensor.N;
                sensor.Q = sensor.i();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Readings are used as they come, whatever their accuracy.
    }
}
