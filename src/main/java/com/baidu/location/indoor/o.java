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
 * l() every j (30) ms, and each detected peak reports a strength and a heading to listener c.
 */
public class o {
    Timer a;
    double[] r = new double[]{0.0D, 0.0D, 0.0D};
    float[] q = new float[]{0.0F, 0.0F, 0.0F};
    SensorManager d;
    private Sensor g;
    Sensor h;
    private Sensor i;
    private a c;
    private boolean e = false;
    private final long j = 30L;
    private int f;
    boolean k = true;
    private boolean l = false;
    private boolean m = false;

    volatile int n = 1;
    private int o = 1;

    private float[] p = new float[3];

    private int s = 31;
    private double[] t = new double[s];
    private int u = 0;
    private double[] x = new double[6];
    private int y = 0;
    private long B = 0L;
    private int C = 0;
    private int D = 0;
    private double E = 0.0D;
    private double F = 0.0D;
    private double G = 100.0D;
    private double H = 0.5D;
    private double I = H;
    private double J = 0.85D;
    private double K = 0.42D;
    private int L = -1;
    private float M = 0.0F;
    int N = 20;
    int O = 0;
    double[] P = new double[N];
    boolean Q = false;
    int v;
    int w;
    private double z = 1.6D;
    private int A = 440;

    /**
     * Stores the latest calculated heading.
     */
    private double R = -1.0D;

    private String S = null;



    /**
     * Any exception during setup ends construction quietly, leaving the remaining sensors and the
     * signature S null.
     */
    private o(Context context, int sensorDelay) {
        try {
            d = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.f = sensorDelay;
            g = d.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            h = d.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (a_2.b()) {
                i = d.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }
            j();
        } catch (Exception e) {
            return;
        }
    }

    public o(Context context, a listener) {
        this(context, SensorManager.SENSOR_DELAY_GAME);
        this.c = listener;
    }

    public interface a {
        void a(double coefficient, double heading);
    }


    // interpolates between two angles along the shorter way round
    private double a(double a, double b, double t) {
        // The difference is wrapped into [-180, 180] before scaling. Example: from 350 to 10 with
        // t = 0.5 gives diff -340 + 360 = 20, so the result is 360. The result is not wrapped back
        // into [0, 360).
        double diff = b - a;
        if (diff < -180) {
            diff += 360;
        } else if (diff > 180) {
            diff -= 360;
        }
        return a + diff * t;
    }

    static double access$2900(o sensor, double from, double to, double fraction) {
        return sensor.a(from, to, fraction);
    }

    private double a(double[] v) {
        double min = 0.0D;
        double avg = 0.0D;

        for (double j : v) {
            avg += j;
        }

        avg /= (double) v.length;

        for (double aDouble : v) {
            min += (aDouble - avg) * (aDouble - avg);
        }

        // Sample variance with an n - 1 divisor. A one-element array gives 0/0, which is NaN. t
        // always has s = 31 entries.
        min = min / ((double) (v.length - 1));
        return min;
    }

    /**
     * Six-slot ring of recent magnitudes. y is always the next write slot, in the range 0..5.
     */
    private void a(double d) {
        x[this.y % 6] = d;
        ++this.y;
        this.y %= 6;
    }

    /**
     * Flags are OR-ed together and stay set until f() clears o. Passing 0 leaves o unchanged.
     */
    private synchronized void a(int flag) {
        o |= flag;
    }

    // low-pass estimate of gravity, subtracted to leave the linear acceleration
    private float[] a(float x, float y, float z) {
        float[] filteredValues = new float[3];
        // Gravity estimate with weights 0.8 and 0.2. p starts at zero, so the first reading x = 10
        // gives p = 2 and returns 8.
        p[0] = p[0] * 0.8F + 0.19999999F * x;
        p[1] = p[1] * 0.8F + 0.19999999F * y;
        p[2] = p[2] * 0.8F + 0.19999999F * z;
        filteredValues[0] = x - p[0];
        filteredValues[1] = y - p[1];
        filteredValues[2] = z - p[2];
        return filteredValues;
    }

    static float[] access$3300(o sensor, float x, float y, float z) {
        return sensor.a(x, y, z);
    }


    /**
     * True when any of the five older slots exceeds the newest by more than threshold. The +6+6
     * keeps the index non-negative: y = 0 and index = 5 gives 6 % 6 = 0. Unfilled slots hold 0.0
     * and magnitudes are never negative, so those slots never trigger.
     */
    private boolean b(double threshold) {
        for (int index = 1; index <= 5; ++index) {
            if (x[(y - 1 - index + 6 + 6) % 6] - x[(y - 1 + 6) % 6] > threshold) {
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
    private void j() {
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

            for (Sensor sensors : sensorList) {
                int type = sensors.getType();
                if (sensorTypes.get(type) != null) {
                    int value = sensorTypes.get(type);
                    if (value < listSize) {
                        chars[value] = '1';
                    }
                }
            }

            this.S = new String(chars);
        } catch (Exception exception) {
            // On failure S stays null, so h() returns null.
            exception.printStackTrace();
        }

    }

    private void k() {
        k = false;
    }

    final void l() {
        // Nothing runs until v reaches 20. The copies below let the whole pass use one snapshot of
        // q and r.
        if (v >= 20) {
            long currentTime = System.currentTimeMillis();
            float[] filteredAcc = new float[3];
            System.arraycopy(q, 0, filteredAcc, 0, 3);
            double[] mag = new double[3];
            System.arraycopy(r, 0, mag, 0, 3);
            double accMagnitude = Math.sqrt(filteredAcc[0] * filteredAcc[0] + filteredAcc[1] * filteredAcc[1] + filteredAcc[2] * filteredAcc[2]);
            t[u] = accMagnitude;
            a(accMagnitude);
            ++this.D;
            // Because of the else, a sample that raises the maximum is not tested against the
            // minimum. G starts at 100 and F at 0.
            if (accMagnitude > F) {
                F = accMagnitude;
            } else if (accMagnitude < G) {
                G = accMagnitude;
            }

            // every s samples the variance of the magnitudes decides the motion state
            ++u;
            if (u == s) {
                u = 0;
                double variance = a(t);
                // A variance below 0.3 keeps state 0 only when n is already 0. Every other case
                // sets state 1 and raises flag 1.
                if (n == 0 && variance < 0.3D) {
                    a(0);
                    n = 0;
                } else {
                    a(1);
                    n = 1;
                }
            }

            // a peak in the recent magnitudes, not too soon after the last one
            if (currentTime - B > A && b(z)) {
                ++this.C;
                B = currentTime;
                double heading = mag[0];
                double mapVerHead = mag[0];
                boolean signal = false;
                // The fused heading is used only when k, l and a_2.b() all hold. A NaN or negative
                // value falls back to the orientation reading.
                if (this.k && this.l && a_2.b()) {
                    heading = a_2.c()[0];
                    signal = true;
                    if (Double.isNaN(heading) || heading < 0.0D) {
                        heading = mag[0];
                    }
                }

                // The strength grows with the fourth root of the range F - G, clamped to [0.5,
                // 0.85]. Example: a range of 4 gives about 1.414 * 0.42 = 0.594. A range of 16
                // gives 0.84. After 40 or more samples without a peak, the strength is 0.5.
                if (this.D < 40 && this.D > 0) {
                    I = Math.sqrt(Math.sqrt(F - G)) * K;
                    if (I > J) {
                        I = J;
                    } else if (I < H) {
                        I = H;
                    }
                } else {
                    I = H;
                }

                heading = heading + M;
                // A single wrap assumes the offset M lies within ±360. A result of exactly 360 is
                // kept as 360.
                if (heading > 360) {
                    heading = heading - 360;
                }
                if (heading < 0.0D) {
                    heading = heading + 360;
                }

                // The next window's range and sample count start from this peak.
                D = 1;
                F = accMagnitude;
                G = accMagnitude;
                R = heading;
                if (Q || signal) {
                    c.a(I, heading);
                }
            }
        }
    }

    public void a() {
        // Guarded by e so repeat calls do not register the accelerometer twice. The timer starts
        // after 500 ms with a 30 ms period.
        if (!e) {
            if (g != null) {
                try {
                    d.registerListener(b, g, f);
                } catch (Exception e) {
                    k();
                }

                a = new Timer("UpdateData", false);
                q_2 updateTask = new q_2(this);
                a.schedule(updateTask, 500, j);

                e = true;
            }
            if (h != null) {
                try {
                    d.registerListener(b, h, f);
                } catch (Exception e) {
                    k();
                }
            }
        }
    }

    public void a(boolean on) {
        this.l = on;
        // The first enable registers the gyroscope. m blocks a repeat until b() resets it.
        if (on && !m) {
            if (i != null) {
                try {
                    d.registerListener(b, i, f);
                } catch (Exception e) {
                    this.k();
                }
            }
            this.m = true;
        }
    }

    public void b() {
        // Resetting e and m lets a() start everything again.
        if (e) {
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
            e = false;
            m = false;
        }
    }

    public synchronized int c() {
        // Reports 1 until v reaches 20.
        return v < 20 ? 1 : o;
    }

    public synchronized int d() {
        // Reports -1 until v reaches 20. Otherwise it returns the peak count C.
        return v < 20 ? -1 : C;
    }

    /**
     * Returns the last heading output by this sensor
     *
     * @return the last heading output by this sensor
     */
    public double e() {
        return R;
    }

    public synchronized void f() {
        o = 0;
    }

    public boolean g() {
        return l;
    }

    /**
     * Returns a string signature to describe which sensors are available
     *
     * @return a string signature to describe which sensors are available
     */
    protected String h() {
        return S;
    }


    public SensorEventListener b = new p(this);

}
