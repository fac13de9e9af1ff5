package com.tencent.imsdk.ext.sns;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendResult: the status of a friendship change for one
 * account.
 */
public class TIMFriendResult {
    private final String identifier;
    private final TIMFriendStatus status;

    public TIMFriendResult(String identifier, TIMFriendStatus status) {
        this.identifier = identifier;
        this.status = status;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TIMFriendStatus getStatus() {
        return status;
    }
}
