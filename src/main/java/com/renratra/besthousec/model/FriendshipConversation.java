/*
 * Stands for friend-request activity as one System-type row with the fixed id "friendship". A
 * caller feeds in the newest request item through setLastMessage and the unread count through
 * setUnreadCount. The row's summary, time and chat target are read from that item. Opening the row
 * zeroes the count in memory and jumps to a C2C chat with the item's identifier; no IM SDK call is
 * made to mark anything read.
 */
package com.renratra.besthousec.model;

import android.content.Context;
import android.widget.ImageView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.bean.Conversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

/**
 * The "new friends" entry: the newest friend request or friendship change and how many incoming
 * requests are unread.
 */
public class FriendshipConversation extends Conversation {

    /**
     * Null until an item is given. getAvatar, navToDetail, getLastMessageSummary and
     * getLastMessageTime each check for null before reading it.
     */
    private TIMFriendFutureItem lastMessage;

    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem message) {
        lastMessage = message;
        identify = "friendship";
        type = TIMConversationType.System;
    }

    public void setLastMessage(TIMFriendFutureItem message) {
        lastMessage = message;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String getName() {
        name = "新朋友";
        return name;
    }

    @Override
    public void getAvatar() {
        // Only fills faceUrl; the ImageView overload below ignores it and always shows the stock
        // head.
        faceUrl = lastMessage == null || lastMessage.getProfile() == null ? null : lastMessage.getProfile().getFaceUrl();
    }

    @Override
    public void getAvatar(ImageView pIconView, Context pContext) {
        pIconView.setImageResource(R.drawable.head_other);
    }

    /**
     * Opens the chat with the person of the newest request.
     */
    @Override
    public void navToDetail(Context pContext) {
        if (lastMessage != null) {
            // Zeroed before leaving, so the row shows no unread count when the list is drawn
            // again.
            readAllMessage();
            ChatActivity.navToChat(pContext, lastMessage.getIdentifier(), TIMConversationType.C2C);
        }
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }

    @Override
    public String getLastMessageSummary() {
        if (lastMessage == null) {
            return "";
        }
        String who = lastMessage.getIdentifier();
        // Example: an incoming request whose identifier is "abc" gives "abc请求添加你为好友". Item types
        // other than the two request types give empty text.
        switch (lastMessage.getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                return who + "请求添加你为好友";
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                return "你请求添加" + who + "为好友";
            default:
                return "";
        }
    }

    @Override
    public long getLastMessageTime() {
        // 0 when no item has been set.
        return lastMessage == null ? 0 : lastMessage.getAddTime();
    }

    /**
     * The requests count as read once the entry is opened.
     */
    @Override
    public void readAllMessage() {
        // Only the local count changes; a later setUnreadCount call replaces it with whatever
        // count the caller passes.
        unreadCount = 0;
    }
}
