/*
 * Turns the IM SDK's friend-list callbacks into java.util.Observable notifications. One lazily
 * built instance is attached to a TIMUserConfig by init. After that, the SDK's onAddFriends and
 * onDelFriends each wrap their list in a NotifyCmd and notify every observer on the calling
 * thread.
 */
package com.renratra.besthousec.presentation.event;

import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;

import java.util.List;
import java.util.Observable;

/**
 * Friend list changes from the IM SDK. Observers get a NotifyCmd saying what changed.
 */
public class FriendshipEvent extends Observable implements TIMFriendshipProxyListener {

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setFriendshipProxyListener(this);
    }

    @Override
    public void onAddFriends(List<TIMUserProfile> profiles) {
        notify(new NotifyCmd(NotifyType.ADD, profiles));
    }

    @Override
    public void onDelFriends(List<String> identifiers) {
        notify(new NotifyCmd(NotifyType.DEL, identifiers));
    }

    private void notify(NotifyCmd cmd) {
        // notifyObservers does nothing unless setChanged was called first, and it clears the flag
        // again afterwards.
        setChanged();
        notifyObservers(cmd);
    }

    /**
     * ADD: data is the added friends' profiles; DEL: their ids.
     */
    public static class NotifyCmd {
        public final NotifyType type;
        /**
         * Observers must check type before casting: this is a List of TIMUserProfile for ADD and a
         * List of String ids for DEL.
         */
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public enum NotifyType {
        ADD, DEL
    }
}
