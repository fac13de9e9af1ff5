package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMUserProfile: an account's profile as the logged-in account
 * sees it (its own remark for the account and the friend groups it put the account in).
 */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;
    private final TIMFriendAllowType allowType;
    private final String remark;
    private final List<String> friendGroups;

    TIMUserProfile(String identifier, String nickName, String faceUrl, TIMFriendAllowType allowType,
                   String remark, List<String> friendGroups) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.allowType = allowType;
        this.remark = remark;
        this.friendGroups = friendGroups;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * "" when never set.
     */
    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public TIMFriendAllowType getAllowType() {
        return allowType;
    }

    /**
     * "" when the logged-in account gave none.
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Empty when the account is in no friend group of the logged-in account.
     */
    public List<String> getFriendGroups() {
        return friendGroups;
    }
}
