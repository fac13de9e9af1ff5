package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for XG push's XGPushBaseReceiver: the app's push receiver, declared in its manifest
 * (android:name of a receiver element). XGPushManager finds the declared subclass and hands each
 * push event to onReceive of a new instance, on the calling thread, as the platform would; onReceive
 * turns the event into the matching callback below. Result code 0 means success.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(XGPushManager.EXTRA_EVENT);
        int code = intent.getIntExtra(XGPushManager.EXTRA_CODE, 0);
        if (XGPushManager.EVENT_REGISTER.equals(event)) {
            onRegisterResult(context, code, new XGPushRegisterResult(
                    intent.getStringExtra(XGPushManager.EXTRA_TOKEN), intent.getStringExtra(XGPushManager.EXTRA_ACCOUNT)));
        } else if (XGPushManager.EVENT_UNREGISTER.equals(event)) {
            onUnregisterResult(context, code);
        } else if (XGPushManager.EVENT_SET_TAG.equals(event)) {
            onSetTagResult(context, code, intent.getStringExtra(XGPushManager.EXTRA_TAG));
        } else if (XGPushManager.EVENT_TEXT_MESSAGE.equals(event)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(XGPushManager.EXTRA_TITLE),
                    intent.getStringExtra(XGPushManager.EXTRA_CONTENT), intent.getStringExtra(XGPushManager.EXTRA_CUSTOM_CONTENT)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
