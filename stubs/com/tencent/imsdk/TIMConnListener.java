package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConnListener: connection state of the in-process IM. The
 * stand-in reports onConnected on each login; it never loses its (in-process) connection.
 */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
