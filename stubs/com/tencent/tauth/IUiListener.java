package com.tencent.tauth;

/**
 * Stand-in for QQ connect's IUiListener: the result of a QQ login or share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
