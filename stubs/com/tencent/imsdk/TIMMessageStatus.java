package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageStatus: the send state of a message, or that it was
 * revoked by its sender.
 */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasRevoked
}
