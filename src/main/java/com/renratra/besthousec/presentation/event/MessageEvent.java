package com.renratra.besthousec.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Passes every IM message, received or sent by this app, to its observers (the conversation list,
 * the open chat, the notifier). The data given to observers is the TIMMessage; null means "redraw".
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Registers for incoming messages on the IM manager; the config goes on to the next event.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            onNewMessage(item);
        }
        // Other listeners may see the messages too.
        return false;
    }

    /**
     * Tells the observers of one message, e.g. one this app has just sent.
     */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /**
     * Asks the observers to redraw without a new message (e.g. after messages were read).
     */
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
