package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;

/**
 * Stand-in for the Tencent IM SDK's TIMUserConfig: the listeners of the logged-in account, set on
 * TIMManager with setUserConfig. Each setter returns this config so calls can be chained.
 */
public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;
    private TIMRefreshListener refreshListener;
    private TIMFriendshipProxyListener friendshipProxyListener;
    private TIMMessageRevokedListener messageRevokedListener;
    private TIMGroupEventListener groupEventListener;

    /**
     * Kept with the config; the in-process IM never takes an account offline or lets its
     * signature expire, so it is not called.
     */
    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }

    /**
     * Told after each login (onRefresh).
     */
    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Told when the logged-in account gains or loses friends.
     */
    public TIMUserConfig setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
        friendshipProxyListener = listener;
        return this;
    }

    /**
     * Told when a message is revoked, with the locator of that message.
     */
    public TIMUserConfig setMessageRevokedListener(TIMMessageRevokedListener listener) {
        messageRevokedListener = listener;
        return this;
    }

    /**
     * Kept with the config; the in-process IM has no groups, so it is not called.
     */
    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    TIMConnListener getConnectionListener() {
        return connectionListener;
    }

    TIMRefreshListener getRefreshListener() {
        return refreshListener;
    }

    TIMFriendshipProxyListener getFriendshipProxyListener() {
        return friendshipProxyListener;
    }

    TIMMessageRevokedListener getMessageRevokedListener() {
        return messageRevokedListener;
    }
}
