package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Step and heading source. The accelerometer and orientation sensors feed listener b, a timer runs
 * l() every timerPeriod (30) ms, and each detected peak reports a strength and a heading to stepListener.
 */
public class o {
    Timer a;
    double[] r = new double[]{0.0D, 0.0D, 0.0D};
    float[] q = new float[]{0.0F, 0.0F, 0.0F};
    SensorManager d;
    private Sensor accelerometer;
    Sensor h;
    private Sensor gyroscope;
    private a stepListener;
    private boolean registered = false;
    private final long timerPeriod = 30L;
    private int sensorDelay;
    boolean k = true;
    private boolean gyroEnabled = false;
    private boolean gyroRegistered = false;

    volatile int n = 1;
    private int motionFlags = 1;

    private float[] gravity = new float[3];

    private int windowSize = 31;
    private double[] magnitudeWindow = new double[windowSize];
    private int windowIndex = 0;
    private double[] recentMagnitudes = new double[6];
    private int recentSlot = 0;
    private long lastPeakTime = 0L;
    private int peakCount = 0;
    private int samplesSincePeak = 0;
    private double E = 0.0D;
    private double maxMagnitude = 0.0D;
    private double minMagnitude = 100.0D;
    private double minStrength = 0.5D;
    private double strength = minStrength;
    private double maxStrength = 0.85D;
    private double strengthScale = 0.42D;
    private int L = -1;
    private float headingOffset = 0.0F;
    int N = 20;
    int O = 0;
    double[] P = new double[N];
    boolean Q = false;
    int v;
    int w;
    private double peakThreshold = 1.6D;
    private int minPeakInterval = 440;

    /**
     * Stores the latest calculated heading.
     */
    private double lastHeading = -1.0D;

    private String sensorSignature = null;



    /**
     * Any exception during setup ends construction quietly, leaving the remaining sensors and the
     * signature sensorSignature null.
     */
    private o(Context context, int sensorDelay) {
        try {
            d = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.sensorDelay = sensorDelay;
            accelerometer = d.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            h = d.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (a_2.b()) {
                gyroscope = d.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }
            buildSensorSignature();
        } catch (Exception e) {
            return;
        }
    }

    public o(Context context, a listener) {
        this(context, SensorManager.SENSOR_DELAY_GAME);
        this.stepListener = listener;
    }

    public interface a {
        void a(double coefficient, double heading);
    }


    // interpolates between two angles along the shorter way round
    private double interpolateAngle(double from, double to, double fraction) {
        // The difference is wrapped into [-180, 180] before scaling. Example: from 350 to 10 with
        // fraction = 0.5 gives diff -340 + 360 = 20, so the result is 360. The result is not wrapped back
        // into [0, 360).
        double diff = to - from;
        if (diff < -180) {
            diff += 360;
        } else if (diff > 180) {
            diff -= 360;
        }
        return from + diff * fraction;
    }

    static double access$2900(o sensor, double from, double to, double fraction) {
        return sensor.interpolateAngle(from, to, fraction);
    }

    private double varianceOf(double[] values) {
        double variance = 0.0D;
        double avg = 0.0D;

        for (double value : values) {
            avg += value;
        }

        avg /= values.length;

        for (double value : values) {
            variance += (value - avg) * (value - avg);
        }

        // Sample variance with an n - 1 divisor. A one-element array gives 0/0, which is NaN. magnitudeWindow
        // always has windowSize = 31 entries.
        variance = variance / (values.length - 1);
        return variance;
    }

    /**
     * Six-slot ring of recent magnitudes. recentSlot is always the next write slot, in the range 0..5.
     */
    private void addRecentMagnitude(double magnitude) {
        recentMagnitudes[this.recentSlot % 6] = magnitude;
        ++this.recentSlot;
        this.recentSlot %= 6;
    }

    /**
     * Flags are OR-ed together and stay set until f() clears motionFlags. Passing 0 leaves motionFlags unchanged.
     */
    private synchronized void addMotionFlag(int flag) {
        motionFlags |= flag;
    }

    // low-pass estimate of gravity, subtracted to leave the linear acceleration
    private float[] removeGravity(float x, float y, float z) {
        float[] filteredValues = new float[3];
        // Gravity estimate with weights 0.8 and 0.2. gravity starts at zero, so the first reading x = 10
        // gives gravity = 2 and returns 8.
        gravity[0] = gravity[0] * 0.8F + 0.19999999F * x;
        gravity[1] = gravity[1] * 0.8F + 0.19999999F * y;
        gravity[2] = gravity[2] * 0.8F + 0.19999999F * z;
        filteredValues[0] = x - gravity[0];
        filteredValues[1] = y - gravity[1];
        filteredValues[2] = z - gravity[2];
        return filteredValues;
    }

    static float[] access$3300(o sensor, float x, float y, float z) {
        return sensor.removeGravity(x, y, z);
    }


    /**
     * True when any of the five older slots exceeds the newest by more than threshold. The +6+6
     * keeps the index non-negative: recentSlot = 0 and index = 5 gives 6 % 6 = 0. Unfilled slots hold 0.0
     * and magnitudes are never negative, so those slots never trigger.
     */
    private boolean hasPeak(double threshold) {
        for (int index = 1; index <= 5; ++index) {
            if (recentMagnitudes[(recentSlot - 1 - index + 6 + 6) % 6] - recentMagnitudes[(recentSlot - 1 + 6) % 6] > threshold) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any entry above 1e-7 counts. All-zero or negative contents give false.
     */
    final boolean i() {
        for (int index = 0; index < N; ++index) {
            if (this.P[index] > 0.0000001D) {
                return true;
            }
        }
        return false;
    }

    // builds a string with one '0'/'1' per sensor type telling whether the device has it
    private void buildSensorSignature() {
        try {
            List<Sensor> sensorList = d.getSensorList(Sensor.TYPE_ALL);
            HashMap<Integer, Integer> sensorTypes = new HashMap<Integer, Integer>();
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_ACCELEROMETER), Integer.valueOf(0));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_LINEAR_ACCELERATION), Integer.valueOf(1));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_GRAVITY), Integer.valueOf(2));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_GYROSCOPE), Integer.valueOf(3));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_MAGNETIC_FIELD), Integer.valueOf(4));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_ROTATION_VECTOR), Integer.valueOf(5));
            sensorTypes.put(Integer.valueOf(Sensor.TYPE_PRESSURE), Integer.valueOf(6));
            if (Build.VERSION.SDK_INT >= 18) {
                sensorTypes.put(Integer.valueOf(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED), Integer.valueOf(7));
                sensorTypes.put(Integer.valueOf(Sensor.TYPE_GYROSCOPE_UNCALIBRATED), Integer.valueOf(8));
            }
            // The signature has 7 characters below API 18 and 9 from API 18 up. Sensor types not
            // in the map are ignored.
            int listSize = sensorTypes.size();
            char[] chars = new char[listSize];
            for (int index = 0; index < listSize; ++index) {
                chars[index] = '0';
            }

            for (Sensor sensor : sensorList) {
                int type = sensor.getType();
                if (sensorTypes.get(type) != null) {
                    int value = sensorTypes.get(type);
                    if (value < listSize) {
                        chars[value] = '1';
                    }
                }
            }

            this.sensorSignature = new String(chars);
        } catch (Exception exception) {
            // On failure sensorSignature stays null, so h() returns null.
            exception.printStackTrace();
        }

    }

    private void onRegisterFailure() {
        k = false;
    }

    final void l() {
        // Nothing runs until v reaches 20. The copies below let the whole pass use one snapshot of
        // q and r.
        if (v >= 20) {
            long currentTime = System.currentTimeMillis();
            float[] filteredAcc = new float[3];
            System.arraycopy(q, 0, filteredAcc, 0, 3);
            double[] orientation = new double[3];
            System.arraycopy(r, 0, orientation, 0, 3);
            double accMagnitude = Math.sqrt(filteredAcc[0] * filteredAcc[0] + filteredAcc[1] * filteredAcc[1] + filteredAcc[2] * filteredAcc[2]);
            magnitudeWindow[windowIndex] = accMagnitude;
            addRecentMagnitude(accMagnitude);
            ++this.samplesSincePeak;
            // Because of the else, a sample that raises the maximum is not tested against the
            // minimum. minMagnitude starts at 100 and maxMagnitude at 0.
            if (accMagnitude > maxMagnitude) {
                maxMagnitude = accMagnitude;
            } else if (accMagnitude < minMagnitude) {
                minMagnitude = accMagnitude;
            }

            // every windowSize samples the variance of the magnitudes decides the motion state
            ++windowIndex;
            if (windowIndex == windowSize) {
                windowIndex = 0;
                double variance = varianceOf(magnitudeWindow);
                // A variance below 0.3 keeps state 0 only when n is already 0. Every other case
                // sets state 1 and raises flag 1.
                if (n == 0 && variance < 0.3D) {
                    addMotionFlag(0);
                    n = 0;
                } else {
                    addMotionFlag(1);
                    n = 1;
                }
            }

            // a peak in the recent magnitudes, not too soon after the last one
            if (currentTime - lastPeakTime > minPeakInterval && hasPeak(peakThreshold)) {
                ++this.peakCount;
                lastPeakTime = currentTime;
                double heading = orientation[0];
                boolean fused = false;
                // The fused heading is used only when k, gyroEnabled and a_2.b() all hold. A NaN or negative
                // value falls back to the orientation reading.
                if (this.k && this.gyroEnabled && a_2.b()) {
                    heading = a_2.c()[0];
                    fused = true;
                    if (Double.isNaN(heading) || heading < 0.0D) {
                        heading = orientation[0];
                    }
                }

                // The strength grows with the fourth root of the range maxMagnitude - minMagnitude, clamped to [0.5,
                // 0.85]. Example: a range of 4 gives about 1.414 * 0.42 = 0.594. A range of 16
                // gives 0.84. After 40 or more samples without a peak, the strength is 0.5.
                if (this.samplesSincePeak < 40 && this.samplesSincePeak > 0) {
                    strength = Math.sqrt(Math.sqrt(maxMagnitude - minMagnitude)) * strengthScale;
                    if (strength > maxStrength) {
                        strength = maxStrength;
                    } else if (strength < minStrength) {
                        strength = minStrength;
                    }
                } else {
                    strength = minStrength;
                }

                heading = heading + headingOffset;
                // A single wrap assumes the offset headingOffset lies within ±360. A result of exactly 360 is
                // kept as 360.
                if (heading > 360) {
                    heading = heading - 360;
                }
                if (heading < 0.0D) {
                    heading = heading + 360;
                }

                // The next window's range and sample count start from this peak.
                samplesSincePeak = 1;
                maxMagnitude = accMagnitude;
                minMagnitude = accMagnitude;
                lastHeading = heading;
                if (Q || fused) {
                    stepListener.a(strength, heading);
                }
            }
        }
    }

    public void a() {
        // Guarded by registered so repeat calls do not register the accelerometer twice. The timer starts
        // after 500 ms with a 30 ms period.
        if (!registered) {
            if (accelerometer != null) {
                try {
                    d.registerListener(b, accelerometer, sensorDelay);
                } catch (Exception e) {
                    onRegisterFailure();
                }

                a = new Timer("UpdateData", false);
                q_2 updateTask = new q_2(this);
                a.schedule(updateTask, 500, timerPeriod);

                registered = true;
            }
            if (h != null) {
                try {
                    d.registerListener(b, h, sensorDelay);
                } catch (Exception e) {
                    onRegisterFailure();
                }
            }
        }
    }

    public void a(boolean on) {
        this.gyroEnabled = on;
        // The first enable registers the gyroscope. gyroRegistered blocks a repeat until b() resets it.
        if (on && !gyroRegistered) {
            if (gyroscope != null) {
                try {
                    d.registerListener(b, gyroscope, sensorDelay);
                } catch (Exception e) {
                    this.onRegisterFailure();
                }
            }
            this.gyroRegistered = true;
        }
    }

    public void b() {
        // Resetting registered and gyroRegistered lets a() start everything again.
        if (registered) {
            try {
                d.unregisterListener(b);
            } catch (Exception ignored) {
            }
            if (a_2.b()) {
                a_2.a();
            }
            a.cancel();
            a.purge();
            a = null;
            registered = false;
            gyroRegistered = false;
        }
    }

    public synchronized int c() {
        // Reports 1 until v reaches 20.
        return v < 20 ? 1 : motionFlags;
    }

    public synchronized int d() {
        // Reports -1 until v reaches 20. Otherwise it returns the peak count, peakCount.
        return v < 20 ? -1 : peakCount;
    }

    /**
     * Returns the last heading output by this sensor
     *
     * @return the last heading output by this sensor
     */
    public double e() {
        return lastHeading;
    }

    public synchronized void f() {
        motionFlags = 0;
    }

    public boolean g() {
        return gyroEnabled;
    }

    /**
     * Returns a string signature to describe which sensors are available
     *
     * @return a string signature to describe which sensors are available
     */
    protected String h() {
        return sensorSignature;
    }


    public SensorEventListener b = new p(this);

}
