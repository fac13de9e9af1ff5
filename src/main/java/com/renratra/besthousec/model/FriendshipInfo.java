/*
 * Keeps an in-memory map of the signed-in user's friend profiles, keyed by IM identifier, in a
 * lazily built singleton. Construction registers for both event sources and starts an asynchronous
 * getFriendList load. A RefreshEvent reloads the whole list, while FriendshipEvent ADD and DEL
 * commands patch the map in place. isFriend and getProfile see only what has arrived so far, so
 * just after first use the map can still be empty.
 */
package com.renratra.besthousec.model;

import android.util.Log;

import com.renratra.besthousec.presentation.event.FriendshipEvent;
import com.renratra.besthousec.presentation.event.RefreshEvent;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The signed-in user's friends, by IM id. Loaded from the IM SDK when first used and after each IM
 * refresh (login), and kept current through FriendshipEvent.
 */
public class FriendshipInfo implements Observer {

    private static final String TAG = "FriendshipInfo";

    /**
     * Created on the first getInstance call and kept from then on; clear empties the map but
     * leaves the observers registered.
     */
    private static FriendshipInfo instance;

    /**
     * LinkedHashMap keeps the SDK's list order. An ADD for an id already present replaces the
     * profile without moving its position.
     */
    private final Map<String, TIMUserProfile> friends = new LinkedHashMap<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any RefreshEvent notification reloads everything, whatever data it carries.
        if (observable instanceof RefreshEvent) {
            refresh();
            return;
        }
        if (!(data instanceof FriendshipEvent.NotifyCmd)) {
            return;
        }
        FriendshipEvent.NotifyCmd cmd = (FriendshipEvent.NotifyCmd) data;
        switch (cmd.type) {
            case ADD:
                // ADD carries TIMUserProfile objects and DEL carries identifier strings; a command
                // carrying anything else fails at these casts.
                for (Object profile : (List<?>) cmd.data) {
                    TIMUserProfile p = (TIMUserProfile) profile;
                    friends.put(p.getIdentifier(), p);
                }
                break;
            case DEL:
                for (Object id : (List<?>) cmd.data) {
                    // Removing an id that is not a friend leaves the map unchanged.
                    friends.remove(id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the friend list from the IM SDK.
     */
    private void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "getFriendList failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // The map is cleared only on success, so a failed reload keeps the previous list.
                // Replacing it wholesale drops friends that vanished while no events arrived.
                friends.clear();
                for (TIMUserProfile p : profiles) {
                    friends.put(p.getIdentifier(), p);
                }
            }
        });
    }

    public boolean isFriend(String identify) {
        // A null id is never reported as a friend.
        return identify != null && friends.containsKey(identify);
    }

    /**
     * @return the friend's profile, or null for someone who is not a friend
     */
    public FriendProfile getProfile(String identify) {
        TIMUserProfile profile = friends.get(identify);
        // A new wrapper is built on every call, so the next call reflects any ADD or DEL that has
        // arrived since.
        return profile == null ? null : new FriendProfile(profile);
    }

    /**
     * At logout: forgets the old account's friends.
     */
    public void clear() {
        // Observers stay registered, so the next RefreshEvent fills the map again for whichever
        // account is signed in.
        friends.clear();
    }
}
