/*
 * Holds every account, friendship and pending request only in the maps and list of this singleton,
 * so they are gone when the process ends; the Tencent IM SDK keeps them on its servers. Every call
 * in this stub also answers its callback on the caller's thread before returning, and only then
 * tells the friendship proxy listener; the SDK answers after a round trip to those servers.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendGroup;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager: profiles and friendships of the
 * in-process IM. Every non-empty identifier is an account; an account nobody has set up has an
 * empty nickname and allows anyone to add it. A friend request is answered by the other account's
 * allow type: allow any makes both friends at once, need confirm leaves a pending request on both
 * sides (until the other account answers it with addFriendResponse), deny any refuses it.
 * Everything acts for the account logged in on TIMManager.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private static class Account {
        String nickName = "";
        String faceUrl = "";
        TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY;
        /** friend identifier -> this account's entry for it */
        final Map<String, Friend> friends = new LinkedHashMap<>();
    }

    private static class Friend {
        String remark = "";
        String group = "";
    }

    private static class Pending {
        final String from;
        final String to;
        final String wording;
        final String remark;
        final String group;
        final long addTime = System.currentTimeMillis() / 1000;

        Pending(String from, String to, String wording, String remark, String group) {
            this.from = from;
            this.to = to;
            this.wording = wording;
            this.remark = remark;
            this.group = group;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final List<Pending> pendings = new ArrayList<>();

    /**
     * Profile fields to change with modifyProfile; fields not set stay as they are.
     */
    public static class ModifyUserProfileParam {
        private String nickname;
        private String faceUrl;
        private TIMFriendAllowType allowType;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setAllowType(TIMFriendAllowType allowType) {
            this.allowType = allowType;
        }
    }

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    private static String self() {
        return TIMManager.getInstance().getLoginUser();
    }

    private Account account(String identifier) {
        Account a = accounts.get(identifier);
        if (a == null) {
            a = new Account();
            accounts.put(identifier, a);
        }
        return a;
    }

    /** identifier's profile as seen by owner */
    private TIMUserProfile profile(String owner, String identifier) {
        Account a = account(identifier);
        Friend f = account(owner).friends.get(identifier);
        List<String> groups = new ArrayList<>();
        if (f != null && !f.group.isEmpty()) {
            groups.add(f.group);
        }
        return new TIMUserProfile(identifier, a.nickName, a.faceUrl, a.allowType,
                f == null ? "" : f.remark, groups);
    }

    private void befriend(String owner, String other, String remark, String group) {
        Friend f = new Friend();
        f.remark = remark;
        f.group = group;
        account(owner).friends.put(other, f);
        if (!account(other).friends.containsKey(owner)) {
            account(other).friends.put(owner, new Friend());
        }
    }

    private static <T> boolean notLoggedIn(TIMValueCallBack<T> callBack) {
        if (self().isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return true;
        }
        return false;
    }

    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        String self = self();
        if (self.isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            Account a = account(self);
            if (param.nickname != null) {
                a.nickName = param.nickname;
            }
            if (param.faceUrl != null) {
                a.faceUrl = param.faceUrl;
            }
            if (param.allowType != null) {
                a.allowType = param.allowType;
            }
        }
        callBack.onSuccess();
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        TIMUserProfile p;
        synchronized (this) {
            p = profile(self(), self());
        }
        callBack.onSuccess(p);
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        synchronized (this) {
            for (String id : identifiers) {
                if (!TextUtils.isEmpty(id)) {
                    list.add(profile(self(), id));
                }
            }
        }
        callBack.onSuccess(list);
    }

    /**
     * The logged-in account's friends in the order they became friends.
     */
    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        synchronized (this) {
            for (String id : account(self()).friends.keySet()) {
                list.add(profile(self(), id));
            }
        }
        callBack.onSuccess(list);
    }

    /**
     * The named friend groups of the logged-in account with their friends; friends without a
     * group are in none.
     */
    public void getFriendGroups(TIMValueCallBack<List<TIMFriendGroup>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        Map<String, List<TIMUserProfile>> groups = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, Friend> e : account(self()).friends.entrySet()) {
                String group = e.getValue().group;
                if (group.isEmpty()) {
                    continue;
                }
                if (!groups.containsKey(group)) {
                    groups.put(group, new ArrayList<>());
                }
                groups.get(group).add(profile(self(), e.getKey()));
            }
        }
        List<TIMFriendGroup> list = new ArrayList<>();
        for (Map.Entry<String, List<TIMUserProfile>> e : groups.entrySet()) {
            list.add(new TIMFriendGroup(e.getKey(), e.getValue()));
        }
        callBack.onSuccess(list);
    }

    /**
     * Sends each request; the result per account follows the other account's allow type (see the
     * class comment). Adding an existing friend succeeds at once; an empty identifier or the
     * logged-in account itself is unknown.
     */
    public void addFriend(List<TIMAddFriendRequest> requests, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        String self = self();
        List<TIMFriendResult> results = new ArrayList<>();
        List<TIMUserProfile> added = new ArrayList<>();
        synchronized (this) {
            for (TIMAddFriendRequest r : requests) {
                String id = r.getIdentifier();
                TIMFriendStatus status;
                if (TextUtils.isEmpty(id) || id.equals(self)) {
                    status = TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN;
                } else if (account(self).friends.containsKey(id)) {
                    status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
                } else {
                    switch (account(id).allowType) {
                        case TIM_FRIEND_DENY_ANY:
                            status = TIMFriendStatus.TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD;
                            break;
                        case TIM_FRIEND_NEED_CONFIRM:
                            removePending(self, id);
                            pendings.add(new Pending(self, id, r.getAddWording(), r.getRemark(), r.getFriendGroup()));
                            status = TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING;
                            break;
                        default:
                            befriend(self, id, r.getRemark(), r.getFriendGroup());
                            added.add(profile(self, id));
                            status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
                            break;
                    }
                }
                results.add(new TIMFriendResult(id, status));
            }
        }
        callBack.onSuccess(results);
        TIMFriendshipProxyListener listener = TIMManager.getInstance().getUserConfig().getFriendshipProxyListener();
        if (listener != null && !added.isEmpty()) {
            listener.onAddFriends(added);
        }
    }

    /**
     * Ends each friendship on both sides; an account that is no friend is unknown.
     */
    public void delFriend(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        String self = self();
        List<TIMFriendResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            for (String id : identifiers) {
                boolean was = account(self).friends.remove(id) != null;
                if (was) {
                    account(id).friends.remove(self);
                    removed.add(id);
                }
                results.add(new TIMFriendResult(id, was ? TIMFriendStatus.TIM_FRIEND_STATUS_SUCC
                        : TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN));
            }
        }
        callBack.onSuccess(results);
        TIMFriendshipProxyListener listener = TIMManager.getInstance().getUserConfig().getFriendshipProxyListener();
        if (listener != null && !removed.isEmpty()) {
            listener.onDelFriends(removed);
        }
    }

    /**
     * The logged-in account's pending friend requests, received and sent, latest first.
     */
    public void getFutureFriends(TIMValueCallBack<List<TIMFriendFutureItem>> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        String self = self();
        List<TIMFriendFutureItem> items = new ArrayList<>();
        synchronized (this) {
            for (Pending p : pendings) {
                if (p.to.equals(self)) {
                    items.add(new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
                            profile(self, p.from), p.wording, p.addTime));
                } else if (p.from.equals(self)) {
                    items.add(new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
                            profile(self, p.to), p.wording, p.addTime));
                }
            }
        }
        Collections.reverse(items);
        callBack.onSuccess(items);
    }

    /**
     * Answers the friend request that identifier sent to the logged-in account: agreeing makes
     * both friends (with the requester's remark and group on its side), refusing drops the
     * request. No such request is unknown.
     */
    public void addFriendResponse(String identifier, boolean agree, TIMValueCallBack<TIMFriendResult> callBack) {
        if (notLoggedIn(callBack)) {
            return;
        }
        String self = self();
        Pending found = null;
        TIMUserProfile added = null;
        synchronized (this) {
            for (Pending p : pendings) {
                if (p.from.equals(identifier) && p.to.equals(self)) {
                    found = p;
                }
            }
            if (found != null) {
                removePending(identifier, self);
                if (agree) {
                    befriend(identifier, self, found.remark, found.group);
                    added = profile(self, identifier);
                }
            }
        }
        callBack.onSuccess(new TIMFriendResult(identifier, found == null
                ? TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN : TIMFriendStatus.TIM_FRIEND_STATUS_SUCC));
        TIMFriendshipProxyListener listener = TIMManager.getInstance().getUserConfig().getFriendshipProxyListener();
        if (listener != null && added != null) {
            listener.onAddFriends(Collections.singletonList(added));
        }
    }

    private void removePending(String from, String to) {
        Iterator<Pending> it = pendings.iterator();
        while (it.hasNext()) {
            Pending p = it.next();
            if (p.from.equals(from) && p.to.equals(to)) {
                it.remove();
            }
        }
    }
}
