/*
 * Builds and posts single-line notifications on one channel. Each instance keeps an application
 * context, a notification id and the NotificationManager, and on Android O and later it ensures
 * the channel exists in its constructor, before anything is posted. Every post from an instance
 * uses the same id, so a new notification replaces the one shown before.
 */
package com.renratra.besthousec.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the app's notifications under one id, on the app's message channel.
 */
public class NotifyUtil {
    public static final String CHANNEL_ID = "besthouse_msg";
    private static final String CHANNEL_NAME = "消息通知";

    private final Context context;
    private final int notifyId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int id) {
        // The application context is kept so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notifyId = id;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from O on. Creating one whose id already exists does not override
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * A one-line notification: tapping it sends pendingIntent and removes it. sound, vibrate and
     * lights choose the defaults that go with it.
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        // Builds the defaults bit mask from the three flags: sound and vibrate on with lights off
        // gives DEFAULT_SOUND | DEFAULT_VIBRATE. All false gives 0, a silent notification.
        int defaults = 0;
        if (sound) defaults |= android.app.Notification.DEFAULT_SOUND;
        if (vibrate) defaults |= android.app.Notification.DEFAULT_VIBRATE;
        if (lights) defaults |= android.app.Notification.DEFAULT_LIGHTS;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults);
        // If the notification service is unavailable, nothing is posted and no error is raised.
        if (manager != null) {
            manager.notify(notifyId, builder.build());
        }
    }
}
