package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendGroup: a named group of the logged-in account's
 * friends.
 */
public class TIMFriendGroup {
    private final String groupName;
    private final List<TIMUserProfile> profiles;

    public TIMFriendGroup(String groupName, List<TIMUserProfile> profiles) {
        this.groupName = groupName;
        this.profiles = profiles;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<TIMUserProfile> getProfiles() {
        return profiles;
    }
}
