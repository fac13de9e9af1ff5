package com.tencent.imsdk.ext.sns;

/**
 * Stand-in for the Tencent IM SDK's TIMAddFriendRequest: a friend request to one account, with the
 * remark and friend group the requester gives it and the words shown to the other side.
 */
public class TIMAddFriendRequest {
    private final String identifier;
    private String remark = "";
    private String friendGroup = "";
    private String addWording = "";

    public TIMAddFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setFriendGroup(String friendGroup) {
        this.friendGroup = friendGroup == null ? "" : friendGroup;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording == null ? "" : addWording;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRemark() {
        return remark;
    }

    public String getFriendGroup() {
        return friendGroup;
    }

    public String getAddWording() {
        return addWording;
    }
}
