/*
 * Keeps a ConversationView in step with the IM SDK by observing three event singletons. A message
 * event updates one conversation with its latest message, or redraws when it carries no message. A
 * refresh event rebuilds the list through getConversation, and group tips only redraw. Observers
 * are registered in the constructor and stay registered until stop is called.
 */
package com.renratra.besthousec.presentation.presenter;

import android.util.Log;

import com.renratra.besthousec.presentation.event.GroupEvent;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presentation.event.RefreshEvent;
import com.renratra.besthousec.presentation.viewfeatures.ConversationView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Feeds the conversation list: all conversations with their last messages, then each new
 * message as it comes; an IM refresh reloads the list, a read or a group change redraws it.
 */
public class ConversationPresenter implements Observer {

    private static final String TAG = "ConversationPresenter";

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        // The singletons hold this presenter, and through it the view, until stop removes it.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().addObserver(this);
        this.view = view;
    }

    /**
     * Stops hearing the events; the view calls it when it goes.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // MessageEvent.onRefresh notifies with null data, which fails this test and becomes a
            // redraw.
            if (data instanceof TIMMessage) {
                view.updateMessage((TIMMessage) data);
            } else {
                view.refresh();
            }
        } else if (observable instanceof RefreshEvent) {
            // Both onRefresh and onRefreshConversation arrive here; the list the latter passes is
            // not used.
            getConversation();
        } else if (observable instanceof GroupEvent) {
            view.refresh();
        }
    }

    /**
     * Loads the conversations, then the last message of each.
     */
    public void getConversation() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        view.initView(list);
        for (TIMConversation item : list) {
            // System conversations stay in the list given to initView but are never asked for a
            // last message.
            if (item.getType() == TIMConversationType.System) {
                continue;
            }
            // Asks for one message with no anchor message and treats it as the newest; each reply
            // arrives later through its own callback.
            item.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    Log.e(TAG, "get message error " + code + " " + desc);
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // An empty conversation returns an empty list and gets no updateMessage.
                    if (messages.size() > 0) {
                        view.updateMessage(messages.get(0));
                    }
                }
            });
        }
    }
}
