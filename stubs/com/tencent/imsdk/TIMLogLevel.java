package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMLogLevel: how much the in-process IM logs, in increasing
 * order of detail.
 */
public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
