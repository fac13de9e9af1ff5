package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendFutureItem: one pending friend request of the
 * logged-in account, with the other account's profile.
 */
public class TIMFriendFutureItem {
    private final TIMFutureFriendType type;
    private final TIMUserProfile profile;
    private final String addWording;
    private final long addTime;

    public TIMFriendFutureItem(TIMFutureFriendType type, TIMUserProfile profile, String addWording, long addTime) {
        this.type = type;
        this.profile = profile;
        this.addWording = addWording;
        this.addTime = addTime;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    /**
     * The other account.
     */
    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public String getAddWording() {
        return addWording;
    }

    /**
     * Seconds since the epoch.
     */
    public long getAddTime() {
        return addTime;
    }
}
