package com.renratra.besthousec.presentation.presenter;

import android.util.Log;

import com.renratra.besthousec.presentation.event.FriendshipEvent;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipManageView;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMAddFriendRequest;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Friend management: adding a friend (result to a FriendshipManageView) and the friend requests
 * (to a FriendshipMessageView, which hears again of them after each friendship change).
 */
public class FriendshipManagerPresenter implements Observer {

    private FriendshipManageView friendshipManageView;
    private FriendshipMessageView friendshipMessageView;

    public FriendshipManagerPresenter(FriendshipManageView view) {
        this.friendshipManageView = view;
    }

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.friendshipMessageView = view;
        FriendshipEvent.getInstance().addObserver(this);
    }

    /**
     * Stops hearing friendship changes; the FriendshipMessageView calls it when it goes.
     */
    public void stop() {
        FriendshipEvent.getInstance().deleteObserver(this);
    }

    /**
     * A friendship change (e.g. a request answered) changes the requests: the view gets them again.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (friendshipMessageView == null) {
            return;
        }
        TIMFriendshipManager.getInstance().getFutureFriends(new TIMValueCallBack<List<TIMFriendFutureItem>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("FriendshipManager", "getFutureFriends failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendFutureItem> items) {
                friendshipMessageView.onGetFriendshipMessage(items);
            }
        });
    }

    /**
     * Sends a friend request; the view gets the resulting status (TIM_FRIEND_STATUS_SUCC when the
     * other side lets anyone add them, PENDING when they must agree, UNKNOWN on failure).
     *
     * @param identify IM id to add
     * @param remark   remark shown for the friend
     * @param group    friend group to put them in, "" for none
     * @param message  wording sent with the request
     */
    public void addFriend(String identify, String remark, String group, String message) {
        TIMAddFriendRequest request = new TIMAddFriendRequest(identify);
        request.setRemark(remark);
        request.setFriendGroup(group);
        request.setAddWording(message);
        TIMFriendshipManager.getInstance().addFriend(Collections.singletonList(request),
                new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (friendshipManageView != null) {
                            friendshipManageView.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
                        }
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> results) {
                        if (friendshipManageView == null) {
                            return;
                        }
                        for (TIMFriendResult result : results) {
                            if (identify.equals(result.getIdentifier())) {
                                friendshipManageView.onAddFriend(result.getStatus());
                                return;
                            }
                        }
                        friendshipManageView.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
                    }
                });
    }

    /**
     * Reads the friend requests; the view gets the newest one and how many incoming requests
     * are still waiting. Nothing is reported when there are none.
     */
    public void getFriendshipLastMessage() {
        TIMFriendshipManager.getInstance().getFutureFriends(new TIMValueCallBack<List<TIMFriendFutureItem>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("FriendshipManager", "getFutureFriends failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendFutureItem> items) {
                if (friendshipMessageView == null || items.isEmpty()) {
                    return;
                }
                TIMFriendFutureItem last = items.get(0);
                long unread = 0;
                for (TIMFriendFutureItem item : items) {
                    if (item.getAddTime() > last.getAddTime()) {
                        last = item;
                    }
                    if (item.getType() == TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) {
                        unread++;
                    }
                }
                friendshipMessageView.onGetFriendshipLastMessage(last, unread);
            }
        });
    }
}
