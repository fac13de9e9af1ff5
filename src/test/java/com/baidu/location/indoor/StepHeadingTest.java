/*
 * Runs on Robolectric with a shadow sensor manager, feeding hand-made orientation and
 * accelerometer events to an instance of o. The test registers a callback that records each
 * (strength, heading) pair. It then sends a heading of 90, a resting stretch, three acceleration
 * spikes each followed by rest, and expects exactly three records. Real sleeps space the events in
 * wall-clock time.
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepHeadingTest {
    private SensorManager manager;

    /**
     * Delivers one event with the given values to every listener registered on the shadow manager.
     */
    private void send(Sensor sensor, float... values) {
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private void standStill(Sensor accelerometer) {
        // Twenty-five readings of gravity alone, 9.8 on the z axis.
        for (int i = 0; i < 25; i++) {
            send(accelerometer, 0f, 0f, 9.8f);
        }
    }

    @Test
    public void eachStepIsReportedWithTheOrientationHeading() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(manager).addSensor(accelerometer);
        shadowOf(manager).addSensor(orientation);
        // Synchronized so records added by the callback and the reads after the run do not race if
        // they happen on different threads.
        List<double[]> steps = Collections.synchronizedList(new ArrayList<>());
        o detector = new o(context, (strength, heading) -> steps.add(new double[]{strength, heading}));

        detector.a();
        try {
            send(orientation, 90f, 0f, 0f);
            standStill(accelerometer);
            Thread.sleep(600);
            // Three steps: a foot strike held for a few 30 ms passes, then rest until the next one.
            for (int step = 0; step < 3; step++) {
                send(accelerometer, 0f, 0f, 14f);
                Thread.sleep(100);
                standStill(accelerometer);
                Thread.sleep(500);
            }
        } finally {
            // In finally so b() is called even when sending events or sleeping fails.
            detector.b();
        }

        assertEquals(3, steps.size());
        for (double[] step : steps) {
            // Strength must lie between 0.5 and 0.85, and heading must be the 90 sent as the
            // orientation's first value, within 0.01.
            assertTrue(step[0] >= 0.5 && step[0] <= 0.85);
            assertEquals(90.0, step[1], 0.01);
        }
    }
}
