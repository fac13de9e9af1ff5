package com.tencent.imsdk.ext.sns;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendStatus: the outcome of a friendship change for one
 * account: done, waiting for the other side to accept, refused because the other side allows no
 * friend requests, or no such account / no such relation.
 */
public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_PENDING,
    TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD,
    TIM_FRIEND_STATUS_UNKNOWN
}
