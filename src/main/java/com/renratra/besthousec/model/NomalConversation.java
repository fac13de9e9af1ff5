/*
 * Adapts an IM SDK conversation to the chat list's Conversation contract. Type and peer id are
 * copied once at construction. The unread count, draft and read marking are asked of the SDK
 * conversation on each call, while the last message is whatever a caller last set. Names and
 * avatars come from FriendshipInfo at call time, falling back to the peer id and the default head
 * for anyone not in the friend list.
 */
package com.renratra.besthousec.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.bean.Conversation;
import com.tencent.imsdk.TIMConversation;

/**
 * A one-to-one or group conversation of the IM SDK, as a row of the chat tab.
 */
public class NomalConversation extends Conversation {

    /**
     * Unread count, draft and read marking all go through this SDK object.
     */
    private TIMConversation conversation;

    /** Newest message, or null while none is known. */
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * A friend shows by remark or nickname, anyone else by IM id.
     */
    @Override
    public String getName() {
        // A null profile covers anyone not in FriendshipInfo's map, including friends whose list
        // has not loaded yet.
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        name = profile == null ? identify : profile.getName();
        return name;
    }

    /**
     * Takes the avatar URL from the friend's profile.
     */
    @Override
    public void getAvatar() {
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        faceUrl = profile == null ? null : profile.getAvatarUrl();
    }

    @Override
    public void getAvatar(ImageView pIconView, Context pContext) {
        getAvatar();
        // A null or empty URL skips Glide and sets the default head directly.
        if (TextUtils.isEmpty(faceUrl)) {
            pIconView.setImageResource(R.drawable.head_other);
            return;
        }
        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // missing avatar.
        Glide.with(pContext).load(faceUrl)
                .apply(new RequestOptions().placeholder(R.drawable.head_other).error(R.drawable.head_other))
                .into(pIconView);
    }

    @Override
    public void navToDetail(Context pContext) {
        ChatActivity.navToChat(pContext, identify, type);
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    /**
     * A draft newer than the last message shows instead of it.
     */
    @Override
    public String getLastMessageSummary() {
        // The draft wins only when strictly newer. Example: a draft and a last message with the
        // same timestamp show the last message's summary.
        if (conversation.hasDraft() && (lastMessage == null
                || conversation.getDraft().getTimestamp() > lastMessage.getMessage().timestamp())) {
            // The draft's elements are wrapped so getText can join its text parts; non-text
            // elements add nothing to the line.
            TextMessage draft = new TextMessage(conversation.getDraft());
            return "[草稿]" + draft.getText();
        }
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        // Same test as getLastMessageSummary, so the time and the summary describe the same item;
        // the two must change together.
        if (conversation.hasDraft() && (lastMessage == null
                || conversation.getDraft().getTimestamp() > lastMessage.getMessage().timestamp())) {
            return conversation.getDraft().getTimestamp();
        }
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public void readAllMessage() {
        // Called without a callback, so a failure to mark the conversation read goes unreported.
        conversation.setReadMessage(null, null);
    }
}
