package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConversationType: one-to-one (C2C), group, or system
 * conversations.
 */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
