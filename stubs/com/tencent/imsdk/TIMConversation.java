package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMConversation: the logged-in account's conversation with one
 * peer (a user for C2C), kept by the in-process IM with its messages in sending order, its unread
 * count and its draft. Get it from TIMManager.getConversation.
 */
public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Messages from the peer not yet marked read.
     */
    public long getUnreadMessageNum() {
        synchronized (TIMManager.getInstance()) {
            long unread = 0;
            for (TIMMessage m : messages) {
                if (!m.self && !m.read) {
                    unread++;
                }
            }
            return unread;
        }
    }

    /**
     * Stores the message here and in the peer's copy of the conversation, then reports it to the
     * callback and to the message listeners. Fails when nobody is logged in, when this
     * conversation belongs to another account or when the message has no element.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /**
     * Up to count messages sent before lastMsg (all stored messages when lastMsg is null), newest
     * first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = messages.size();
            if (lastMsg != null) {
                int at = messages.indexOf(lastMsg);
                end = at < 0 ? messages.size() : at;
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        callBack.onSuccess(result);
    }

    /**
     * Marks the messages up to and including lastRead as read (all of them when lastRead is null).
     * The callback may be null.
     */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        synchronized (TIMManager.getInstance()) {
            int end = lastRead == null ? messages.size() : messages.indexOf(lastRead) + 1;
            for (int i = 0; i < end; i++) {
                messages.get(i).read = true;
            }
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * Keeps the unsent input of this conversation; null or a draft without elements clears it.
     */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft == null || draft.getElems().isEmpty() ? null : draft;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    /**
     * Revokes one of the logged-in account's own sent messages, in both copies of the
     * conversation; the revoked-message listener gets its locator.
     */
    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        TIMManager.getInstance().revoke(this, msg, callBack);
    }

    /**
     * Removes every message from this account's copy of the conversation; the peer keeps its copy.
     * The callback may be null.
     */
    public void deleteLocalMessage(TIMCallBack callBack) {
        synchronized (TIMManager.getInstance()) {
            messages.clear();
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    long lastMessageTime() {
        if (!messages.isEmpty()) {
            return messages.get(messages.size() - 1).timestamp;
        }
        return draft == null ? 0 : draft.getTimestamp();
    }
}
