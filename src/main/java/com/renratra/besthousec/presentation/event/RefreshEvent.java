/*
 * Relays the IM SDK's refresh callbacks to java.util.Observable observers through a lazily built
 * singleton that init attaches to a TIMUserConfig.
 */
package com.renratra.besthousec.presentation.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Told by the IM SDK when its local data has been (re)loaded, e.g. after login; observers reload
 * conversations and friends.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        setChanged();
        // Called with no argument, so observers receive null as data.
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        // Observers receive the conversation list, but ConversationPresenter ignores it and
        // reloads every conversation for both kinds of refresh.
        notifyObservers(conversations);
    }
}
