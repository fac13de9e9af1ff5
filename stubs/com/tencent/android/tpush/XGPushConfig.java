package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for XG push's XGPushConfig: the push settings. They are kept here; debug makes
 * XGPushManager log each push event, and the vendor-channel ids and keys (Xiaomi, Meizu) and the
 * Huawei debug flag are kept for those channels, which a single-process app without vendor
 * services never opens.
 */
public class XGPushConfig {
    static boolean debug;
    static boolean otherPush;
    static boolean huaweiDebug;
    static String miPushAppId;
    static String miPushAppKey;
    static String mzPushAppId;
    static String mzPushAppKey;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setHuaweiDebug(boolean enable) {
        huaweiDebug = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void setMzPushAppId(Context context, String appId) {
        mzPushAppId = appId;
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        mzPushAppKey = appKey;
    }
}
