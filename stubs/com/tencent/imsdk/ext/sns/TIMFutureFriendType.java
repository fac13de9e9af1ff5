package com.tencent.imsdk.ext.sns;

/**
 * Stand-in for the Tencent IM SDK's TIMFutureFriendType: a friend request received and waiting
 * for the logged-in account (IN), or sent by it and waiting for the other side (OUT).
 */
public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE, TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE
}
