package com.renratra.besthousec.bean;

/**
 * 功  能：  聊天 或 查询聊天状态接口 回调
 */
public interface ChatLoginResultListenter {

    /**
     * Reports whether the target is a group, along with a message text.
     */
    void onListenter(boolean isGroup,String message);
}
