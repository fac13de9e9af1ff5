package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMUserStatusListener: told when the logged-in account is
 * taken over by another login of the same account (forced offline) or its signature expires.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
