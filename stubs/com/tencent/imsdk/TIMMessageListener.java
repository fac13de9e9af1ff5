package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageListener: gets each message the in-process IM sends.
 * Returning true stops the messages from reaching listeners added after this one.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
