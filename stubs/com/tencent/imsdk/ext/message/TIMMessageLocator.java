package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageLocator: names one sent message (its conversation
 * and id), as handed to the revoked-message listener; TIMMessage.checkEquals matches it.
 */
public class TIMMessageLocator {
    private final TIMConversationType conversationType;
    private final String conversationId;
    private final long msgId;

    public TIMMessageLocator(TIMConversationType conversationType, String conversationId, long msgId) {
        this.conversationType = conversationType;
        this.conversationId = conversationId;
        this.msgId = msgId;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    /**
     * The peer of the conversation, seen from the account that revoked the message.
     */
    public String getConversationId() {
        return conversationId;
    }

    public long getMsgId() {
        return msgId;
    }
}
