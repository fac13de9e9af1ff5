package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGPushShowedResult: a push notification the platform has shown (its id,
 * title, content and action type). The stand-in shows no push notifications of its own, so it
 * never makes one.
 */
public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final int notificationActionType;

    public XGPushShowedResult(long msgId, String title, String content, int notificationActionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.notificationActionType = notificationActionType;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
