/*
 * View contract for the conversation list: one initial fill from the SDK conversations, full
 * refreshes, and per-item updates for removal, new messages, friendship notices and group info.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationView extends MvpView {


    void initView(List<TIMConversation> msgs);//初始化，只执行一次

    void refresh();//更新数据

    void removeConversation(String id);//移除一个会话

    void updateMessage(TIMMessage msg);//更新一个会话

    void updateFriendshipMessage();//更新好友关系链消息

    void updateGroupInfo(TIMGroupCacheInfo groupCache);//更新群组信息

}
