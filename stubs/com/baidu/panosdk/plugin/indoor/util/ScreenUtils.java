package com.baidu.panosdk.plugin.indoor.util;

import android.content.Context;

/**
 * Stand-in for the Baidu panorama plugin's ScreenUtils: screen measures in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
