/*
 * Relays IM group tips events to java.util.Observable observers through a lazily built singleton
 * that init attaches to a TIMUserConfig.
 */
package com.renratra.besthousec.presentation.event;

import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * Group notices (joins, quits, info changes) from the IM SDK, passed on to observers as the
 * TIMGroupTipsElem.
 */
public class GroupEvent extends Observable implements TIMGroupEventListener {

    private static volatile GroupEvent instance;

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        if (instance == null) {
            synchronized (GroupEvent.class) {
                if (instance == null) {
                    instance = new GroupEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        // Returns what the setter returns, so the event inits can be chained.
        return config.setGroupEventListener(this);
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        setChanged();
        // Observers receive the TIMGroupTipsElem itself; ConversationPresenter uses it only as a
        // cue to redraw.
        notifyObservers(elem);
    }
}
