/*
 * Lets a message item react when its send state becomes normal, sending or error.
 */
package com.renratra.besthousec.presentation.viewfeatures;

public interface MessageView {
    /***
     * 消息发送状态
     */
    enum Status {
        NORMAL, SENDING, ERROR
    }

    /**
     * 更新消息状态
     */
    void onStatusChange(Status status);
}
