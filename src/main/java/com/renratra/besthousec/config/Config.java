package com.renratra.besthousec.config;

import com.rent.zona.baselib.network.service.ServiceFactory;

/**
 * App-wide settings and the signed-in user's state, kept in static fields.
 * The user fields are filled from the "user" preferences at start (WelcomeActivity) and after
 * each login or profile refresh; logging out resets them.
 */
public class Config {
    /** Server base URL; image paths from the server are relative to it. */
    public static String imgUrl = ServiceFactory.getBaseUrl();

    /** Id of the signed-in user, 0 while nobody is signed in. */
    public static int user_id = 0;
    /** "true" while a user is signed in, otherwise "false". */
    public static String loginStatus = "false";
    public static String phone = "";
    /** IM signature of the signed-in user. */
    public static String userSig = "";

    /** Current city or district name sent as the location filter; empty means no filter. */
    public static String location = "";
    /** Device serial sent as device_sn, so browse records and likes follow the device. */
    public static String szImei = "besthouse-" + android.os.Build.SERIAL;
    /** Unread push messages shown on the launcher icon. */
    public static int badge = 0;

    /** QQ connect app id. */
    public static String tencentAppId = "1106771234";
    /** This app's id at the server (banner requests). */
    public static String appId = "besthousec";
}
