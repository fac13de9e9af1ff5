package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupEventListener: told of group notices (members joining
 * or leaving, group info changes) of the groups the logged-in account is in.
 */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
