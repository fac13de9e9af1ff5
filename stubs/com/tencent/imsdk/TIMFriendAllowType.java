package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendAllowType: how an account answers friend requests
 * (anyone may add it, nobody may, or each request waits for its decision).
 */
public enum TIMFriendAllowType {
    TIM_FRIEND_ALLOW_ANY, TIM_FRIEND_DENY_ANY, TIM_FRIEND_NEED_CONFIRM
}
