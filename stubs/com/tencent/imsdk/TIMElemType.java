package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMElemType: the kinds of message element the in-process IM
 * carries.
 */
public enum TIMElemType {
    Text, Custom, Location, GroupTips
}
