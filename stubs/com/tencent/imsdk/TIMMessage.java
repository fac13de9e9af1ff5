package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMMessage: a message made of elements. Sending it through a
 * TIMConversation gives it an id, the sender, the time and the conversation; the recipient's
 * conversation keeps its own copy (same id, not self, unread).
 */
public class TIMMessage {
    private final List<TIMElem> elems;
    long msgId;
    String sender = "";
    boolean self = true;
    boolean read = true;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public TIMMessage() {
        elems = new ArrayList<>();
        timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * The recipient's copy of a sent message; it shares the (no longer changed) elements.
     */
    TIMMessage copyFor(TIMConversation recipientConversation) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.msgId = msgId;
        copy.sender = sender;
        copy.self = false;
        copy.read = false;
        copy.timestamp = timestamp;
        copy.status = status;
        copy.conversation = recipientConversation;
        return copy;
    }

    /**
     * @return 0 when the element was added, 1 for a null element
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /**
     * The conversation the message was sent in or stored in; null before it is sent.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Seconds since the epoch: when it was sent, or when it was made if not sent yet.
     */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /**
     * Empty until the message is sent.
     */
    public String getMsgId() {
        return msgId == 0 ? "" : String.valueOf(msgId);
    }

    /**
     * Whether the locator (from a revoke) points at this message.
     */
    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && msgId != 0 && locator.getMsgId() == msgId;
    }

    /**
     * Text of the first element, used for offline notifications.
     */
    String summary() {
        return elems.isEmpty() ? "" : elems.get(0).summary();
    }
}
