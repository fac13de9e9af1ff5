/*
 * A lazily created singleton that, on creation, registers as an observer of MessageEvent and sends
 * the stored push token to the server. Each observed TIMMessage passes a series of filters: the
 * user's own messages, system conversations, the chat currently open in ChatActivity and custom
 * messages are all dropped. What remains raises or replaces one notification, whose title counts
 * the messages since the last reset. reset() is the only thing that zeroes that count and removes
 * the notification.
 */
package com.renratra.besthousec.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.CustomMessage;
import com.renratra.besthousec.model.Message;
import com.renratra.besthousec.model.MessageFactory;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import io.reactivex.schedulers.Schedulers;

/**
 * Started once the IM login succeeds: binds this device's push token to the user on the server
 * (so house pushes reach it) and raises a notification for each chat message from someone else,
 * unless that chat is open. reset() clears the notification and its count when the chat tab shows.
 */
public class PushUtil implements Observer {

    private static final String TAG = "PushUtil";
    private static final int PUSH_ID = 2;

    /**
     * Created on the first getInstance call; the constructor's work happens only that once.
     */
    private static PushUtil instance;

    /**
     * Messages notified since the last reset; it also drives the count shown in the title.
     */
    private int pushNum = 0;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
        bindPushToken(HouseApplication.getContext());
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    /**
     * Sends the token saved at push registration, with the user and device, to the server.
     */
    private void bindPushToken(Context context) {
        // The token is read from the "token" store under the key "token". With no token, or with
        // user_id still 0, nothing is sent.
        Map<String, ?> map = ShareUtil.GetDataAll(context, "token");
        String token = map == null ? null : (String) map.get("token");
        if (TextUtils.isEmpty(token) || Config.user_id == 0) {
            return;
        }
        // The request runs on the io scheduler; both results are only logged, so a failure leaves
        // the binding undone without telling the user.
        CommonServiceFactory.getInstance().commonService()
                .upUserMessage(Config.user_id + "", token, Config.szImei)
                .subscribeOn(Schedulers.io())
                .subscribe(r -> Log.d(TAG, "push token bound: " + r.msg),
                        e -> Log.e(TAG, "push token not bound: " + e.getMessage()));
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage msg = (TIMMessage) data;
        if (msg.isSelf() || msg.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        String sender = msg.getSender();
        String peer = msg.getConversation().getPeer();
        // A message for the chat the user is viewing raises no notification and does not change
        // the count.
        if (peer != null && peer.equals(ChatActivity.getShowingPeer())) {
            return;
        }
        Message message = MessageFactory.getMessage(msg);
        // Messages the factory can't map, and custom messages, are dropped before the count grows.
        if (message == null || message instanceof CustomMessage) {
            return;
        }
        Context context = HouseApplication.getContext();
        pushNum++;
        Intent intent = ChatActivity.newIntent(context, msg.getConversation().getPeer(), null,
                msg.getConversation().getType());
        // The activity is started from the application context, which requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same request code plus FLAG_UPDATE_CURRENT means each new message updates the one
        // pending intent, so tapping opens the chat of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, PUSH_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The first message shows just the sender. The third before a reset shows "sender(3条新消息)".
        String title = pushNum > 1 ? sender + "(" + pushNum + "条新消息)" : sender;
        // Posting under PUSH_ID replaces the previous chat notification instead of adding another;
        // sound and vibration are on, lights off.
        new NotifyUtil(context, PUSH_ID).notify_normal_singline(pendingIntent, R.mipmap.ic_launcher,
                "您有一条新消息", title, message.getSummary(), true, true, false);
    }

    /**
     * Removes the chat notification and starts counting again.
     */
    public void reset() {
        // Zeroing the count first means the next message is titled with the sender alone again.
        pushNum = 0;
        NotificationManager manager = (NotificationManager) HouseApplication.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(PUSH_ID);
        }
    }
}
