/*
 * Callbacks for group pendency notices: the latest item with its unread count, and the complete
 * pending list.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {

    void onGetGroupManageLastMessage(TIMGroupPendencyItem msg, long unRead);//获取新的群消息通知最后一条消息的回调

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> msgs);//获取新的群消息的回调

}
