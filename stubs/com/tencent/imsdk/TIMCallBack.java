package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMCallBack: the result of an IM operation that returns no
 * value. onError gets the stand-in's error code and text.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
