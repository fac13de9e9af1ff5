package com.tencent.imsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Stand-in for the Tencent IM SDK's TIMOfflinePushNotification: an offline message handed to the
 * app (sender as title, message summary as content). doNotify posts it as a system notification
 * whose tap opens the app's launcher activity; one notification is kept per sender.
 */
public class TIMOfflinePushNotification {
    private static final String CHANNEL_ID = "tim_offline_push";

    private final String sender;
    private final String content;
    private final long time;
    private final TIMGroupReceiveMessageOpt receiveMsgOpt;

    TIMOfflinePushNotification(String sender, String content, long time, TIMGroupReceiveMessageOpt receiveMsgOpt) {
        this.sender = sender;
        this.content = content;
        this.time = time;
        this.receiveMsgOpt = receiveMsgOpt;
    }

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return receiveMsgOpt;
    }

    public void doNotify(Context context, int iconId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IM",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(iconId)
                .setContentTitle(sender)
                .setContentText(content)
                .setWhen(time * 1000)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, flags));
        }
        manager.notify(sender.hashCode(), builder.build());
    }
}
