package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMRefreshListener: told after a login once the account's
 * stored conversations are available (onRefresh), and when conversations change
 * (onRefreshConversation, with the changed ones).
 */
public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
