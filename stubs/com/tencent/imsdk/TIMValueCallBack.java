package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMValueCallBack: the result of an IM operation that returns a
 * value.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
