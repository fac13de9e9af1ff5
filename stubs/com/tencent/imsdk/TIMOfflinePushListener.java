package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMOfflinePushListener: gets the offline notification for a
 * message sent to an account that has logged in on this device but is not logged in now.
 */
public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
