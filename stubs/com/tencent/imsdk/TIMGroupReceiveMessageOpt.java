package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupReceiveMessageOpt: whether a conversation's messages
 * are received, and whether an offline notification is shown for them. One-to-one conversations
 * are always ReceiveAndNotify.
 */
public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
