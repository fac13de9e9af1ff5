/*
 * Result callbacks for adding, deleting and regrouping a friend, each carrying the SDK's
 * per-friend status.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;

public interface  FriendshipManageView{
    
    void onAddFriend(TIMFriendStatus status);//添加好友
    void onDelFriend(TIMFriendStatus status);//删除好友
    void onChangeGroup(TIMFriendStatus status,String group);//修改分组
}
