package com.tencent.imsdk.ext.message;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageRevokedListener: told when a message is revoked.
 */
public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
