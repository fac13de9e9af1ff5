/*
 * Callbacks for friendship-system notices: the newest item with an unread count, and the full item
 * list.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

public interface FriendshipMessageView{
    
    void onGetFriendshipLastMessage(TIMFriendFutureItem msg, long unRead);//获取好友关系链管理系统最后一条消息的回调

    void onGetFriendshipMessage(List<TIMFriendFutureItem> msgs);//获取好友关系链管理系统消息的回调
}
