package com.renratra.besthousec.utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.renratra.besthousec.config.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The unread count on the launcher icon. Launchers that show counts listen for the
 * BADGE_COUNT_UPDATE broadcast; MIUI takes the count from the posted notification instead.
 */
public class BadgeUtil {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /** Shows count on the launcher icon; 0 removes the badge. */
    public static void showCount(Context context, int count) {
        int badge = Math.max(count, 0);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", badge);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component != null ? component.getClassName() : "");
        context.sendBroadcast(intent);
    }

    /** Removes the badge. */
    public static void removeCount(Context context) {
        showCount(context, 0);
    }

    /** One message of badge unread ones was read: the count drops by one, never below 0. */
    public static void removeCount(Context context, int badge) {
        int left = Math.max(badge - 1, 0);
        Config.badge = left;
        showCount(context, left);
    }

    /**
     * Puts count into a notification for MIUI's launcher (its extraNotification message count).
     * Elsewhere the notification has no such part and is left as it is.
     */
    public static void setXIAOMIIconBadgeNum(int count, Notification notification) throws Exception {
        Field field;
        try {
            field = notification.getClass().getDeclaredField("extraNotification");
        } catch (NoSuchFieldException e) {
            return;
        }
        field.setAccessible(true);
        Object extraNotification = field.get(notification);
        if (extraNotification == null) {
            return;
        }
        Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
        method.invoke(extraNotification, count);
    }
}
