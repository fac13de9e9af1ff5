package com.tencent.android.otherPush;

import android.content.Context;

/**
 * Stand-in for XG push's StubAppUtils, which hooks the vendor push channels (Xiaomi, Meizu,
 * Huawei) into the application's base context. This app runs in a single process with no vendor
 * channel, so it only keeps the application context.
 */
public class StubAppUtils {
    private static Context context;

    public static void attachBaseContext(Context base) {
        context = base;
    }
}
