package com.renratra.besthousec.activities.receiver;

/**
 * 注册回调接口
 */

public interface ReceiverInter {
    /**
     * 数据改变回调
     */
    void ChangeView();
}
