package com.rent.zona.commponent.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the screen of a context.
 */
public class DensityUtils {
    /** dp to px, rounded to the nearest pixel; e.g. 10 dp at density 3 is 30 px. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
