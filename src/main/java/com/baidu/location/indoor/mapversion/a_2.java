package com.baidu.location.indoor.mapversion;

/**
 * The fused (map-matched) heading that o prefers over the orientation sensor when there is one.
 * Nothing in this code publishes a fused heading, so until one is set here b() stays false and o
 * reports the orientation sensor's heading.
 */
public class a_2 {
    /** Heading values of the fused source, null while it is not running. */
    private static volatile double[] fusedHeading = null;

    /** Whether a fused heading is available. */
    public static boolean b() {
        return fusedHeading != null;
    }

    /** The fused heading values: heading in degrees first. */
    public static double[] c() {
        double[] values = fusedHeading;
        return values == null ? new double[]{-1.0D} : values.clone();
    }

    /** Stops the fused source: no fused heading until it is set again. */
    public static void a() {
        fusedHeading = null;
    }
}
