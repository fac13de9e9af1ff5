package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendshipProxyListener: told when the logged-in account
 * gains friends (a request accepted by rule or by answer) or loses them.
 */
public interface TIMFriendshipProxyListener {
    void onAddFriends(List<TIMUserProfile> profiles);

    void onDelFriends(List<String> identifiers);
}
