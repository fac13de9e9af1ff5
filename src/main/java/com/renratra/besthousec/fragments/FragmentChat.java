/*
 * Shows the chat tab: a list of instant-messaging conversations under a header row that summarises
 * server push notifications. Conversation data arrives through the ConversationView and
 * FriendshipMessageView callbacks and is kept in conversationList, which is changed in place and
 * then redrawn with notifyDataSetChanged. refresh() is the common exit point: it pushes the unread
 * total to MainActivity, sorts the list, reloads the push-record header through initData and
 * redraws. The header sits at list position 0, so every conversation row is shifted by one.
 * Registering as the MessageReceiver listener lets incoming pushes call ChangeView, which reloads
 * only the header.
 */
package com.renratra.besthousec.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.MsgListActivity;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.activities.receiver.MessageReceiver;
import com.renratra.besthousec.activities.receiver.ReceiverInter;
import com.renratra.besthousec.adapter.ConversationAdapter;
import com.renratra.besthousec.bean.Conversation;
import com.renratra.besthousec.bean.PushMsg;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.CustomMessage;
import com.renratra.besthousec.model.FriendshipConversation;
import com.renratra.besthousec.model.MessageFactory;
import com.renratra.besthousec.model.NomalConversation;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.presenter.ConversationPresenter;
import com.renratra.besthousec.presentation.presenter.FriendshipManagerPresenter;
import com.renratra.besthousec.presentation.viewfeatures.ConversationView;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipMessageView;
import com.renratra.besthousec.utils.PushUtil;
import com.renratra.besthousec.view.TemplateTitle;
import com.rent.zona.commponent.base.BaseFragment;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FragmentChat extends BaseFragment implements ConversationView,FriendshipMessageView, ReceiverInter{
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.chat_title)
    TemplateTitle chatTitle;
    /**
     * Conversations shown below the header, kept sorted by Conversation's natural order; it is
     * cleared and refilled in initView(List) and is never reassigned, so the adapter built from it
     * stays pointed at the live list.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    /**
     * Peer ids of the C2C and Group conversations from the last full load, rebuilt on each
     * initView(List) call.
     */
    private List<String> groupList;

    private ConversationAdapter adapter;
    private ConversationPresenter presenter;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    /**
     * Created on the first friendship callback and only updated after that.
     */
    private FriendshipConversation friendshipConversation;//新的朋友和好友通知消息
    Unbinder unbinder;
    TextView tv_unRad_msg,tv_msg_title,tv_time;
    /**
     * Badge text for the header; it holds the count, or the R.string.time_more text once the count
     * passes 99.
     */
    private String numStr;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.statusBarLightMode(getActivity(), true);
        // The cast assumes the title's parent is a LinearLayout; the top margin equal to the
        // status bar height keeps the title below the light status bar.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) chatTitle.getLayoutParams();
        linearLayoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()),
                0, 0);
        chatTitle.setLayoutParams(linearLayoutParams);

        initView();
        // Registers this fragment so that incoming pushes reach ChangeView().
        MessageReceiver.Listenter.setListenter(this);
        return view;
    }

    /**
     * Setup order matters: the adapter and click listener come first, then the header view, then
     * the presenters, and only then is the conversation request started, so results find a ready
     * list and adapter.
     */
    private void initView() {
        chatTitle.setTitleText("聊天");
        adapter = new ConversationAdapter(getActivity(), R.layout.item_conversation, conversationList);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the header added below, so data rows are offset by one; for
                // example, a click on position 3 opens conversationList.get(2).
                if(pos==0){
                    Intent intent = new Intent(getContext(), MsgListActivity.class);
                    getContext().startActivity(intent);
                }else {
                    conversationList.get(pos-1).navToDetail(getActivity());
                }

            }
        });

        // The header is inflated with no parent and filled by initData; its three TextViews are
        // kept in fields so the async response can update them.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_head_sys_msgcount_layout, null);
        this.tv_unRad_msg = (TextView) headView.findViewById(R.id.tv_unRad_msg);
        this.tv_msg_title = (TextView) headView.findViewById(R.id.tv_msg_title);
        this.tv_time = (TextView) headView.findViewById(R.id.tv_time);
        list.addHeaderView(headView);
        presenter = new ConversationPresenter(this);
        //好友管理模块
        friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        presenter.getConversation();
        registerForContextMenu(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are stopped before the views are unbound so that no callback touches views
        // that have been released.
        presenter.stop();
        friendshipManagerPresenter.stop();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, which also reloads the push-record header.
        refresh();
        PushUtil.getInstance().reset();
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {
        // Full reload: the list is cleared and rebuilt. C2C and Group conversations are both
        // wrapped as NomalConversation, and System conversations are dropped. No redraw happens
        // here; the display catches up on the next refresh(), for example from the friendship
        // callback requested at the end.
        this.conversationList.clear();
        groupList = new ArrayList<>();
        for (TIMConversation item : conversationList){
            switch (item.getType()){
                case C2C:
                case Group:
                    this.conversationList.add(new NomalConversation(item));
                    groupList.add(item.getPeer());
                    break;
                case System:
                    break;
            }
        }
        //获取好友管理消息
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // A null message means only a redraw is needed, with no list change.
        if (message == null){
            adapter.notifyDataSetChanged();
            return;
        }
        // System conversations and custom messages never create or move a row.
        if (message.getConversation().getType() == TIMConversationType.System || MessageFactory.getMessage(message) instanceof CustomMessage){
            return;
        }
        NomalConversation conversation = new NomalConversation(message.getConversation());
        // If the conversation is already listed, the existing instance is reused (keeping its
        // state) and taken out, so it is re-added once and never duplicated; if no match is found,
        // the new wrapper is added instead.
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()){
            Conversation c = iterator.next();
            if (conversation.equals(c)){
                conversation = (NomalConversation) c;
                iterator.remove();
                break;
            }
        }
        conversation.setLastMessage(MessageFactory.getMessage(message));

        conversationList.add(conversation);
        // The sort places the updated conversation at its new spot; for example, with [A, B] and a
        // message for B, B is removed, updated, appended and then sorted.
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void removeConversation(String identify) {
        // Only the first conversation whose identify matches is removed; entries with a null
        // identify are skipped.
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()){
            Conversation conversation = iterator.next();
            if(conversation.getIdentify() != null && conversation.getIdentify().equals(identify)){
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }

    //刷新列表界面
    @Override
    public void refresh() {
        // The MainActivity unread count is set from conversations alone; initData may later
        // overwrite it with conversations plus received pushes.
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).setMsgUnread(getTotalUnreadNum());
        }
        Collections.sort(conversationList);
        // initData is asynchronous, so the header may update after this redraw.
        initData(0);
        adapter.notifyDataSetChanged();
    }

    //收到新的好友消息
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        // Lazily created from the first message; later calls only replace the last message and the
        // unread count.
        if (friendshipConversation == null) {
            friendshipConversation = new FriendshipConversation(message);
        } else {
            friendshipConversation.setLastMessage(message);
        }
        friendshipConversation.setUnreadCount(unreadCount);
        refresh();
    }

    //收到新的好友消息
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {
        // Any new friendship messages trigger a re-fetch of only the latest one, which comes back
        // through onGetFriendshipLastMessage.
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    /**
     * Sum of unread counts over all listed conversations; 0 when the list is empty.
     */
    private long getTotalUnreadNum(){
        long num = 0;
        for (Conversation conversation : conversationList) {
            num += conversation.getUnreadNum();
        }
        return num;
    }


    /**
     * Fetches this user's push records and updates the header and the global Config.badge.
     * ReceiverMsgNum is added on top of the count of records with status 0; every caller here
     * passes 0.
     */
    private void initData(int ReceiverMsgNum) {
        sendRequest(CommonServiceFactory.getInstance().commonService()
                        .userPushRecord(Config.user_id+""),
                response -> {
                    ArrayList<PushMsg> list = (ArrayList<PushMsg>) response.data;
                    int badge = 0;
                    for (PushMsg msgBean : list) {
                        if (msgBean.getUser_push_msg_recode_status()==0){
                            badge++;
                        }
                    }
                    Config.badge = badge;
                    // Badge rules: total 0 hides it; 3 shows "3" on point1; 12 shows "12" on
                    // point2; 150 shows the time_more text on point2.
                    if (Config.badge+ReceiverMsgNum>0){
                        tv_unRad_msg.setVisibility(View.VISIBLE);
                        numStr = Config.badge+ReceiverMsgNum+"";
                        if (Config.badge+ReceiverMsgNum<10){
                            tv_unRad_msg.setBackground(getContext().getResources().getDrawable(R.mipmap.point1));
                        }else {
                            tv_unRad_msg.setBackground(getContext().getResources().getDrawable(R.mipmap.point2));
                            if (Config.badge+ReceiverMsgNum>99){
                                numStr = getContext().getResources().getString(R.string.time_more);
                            }
                        }
                        tv_unRad_msg.setText(numStr+"");
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setMsgUnread(getTotalUnreadNum()+ReceiverMsgNum);
                        }
                    }else {
                        tv_unRad_msg.setVisibility(View.GONE);
                    }

                    // The header shows the time and title of the last record in the response. An
                    // empty title leaves the previous title in place, and an empty list shows the
                    // "no notifications" placeholder.
                    if (list.size()>0){
                        PushMsg lastPushMsg = list.get(list.size() - 1);
                        if (lastPushMsg != null) {
                            if (!TextUtils.isEmpty(lastPushMsg.getTime())) {
                                tv_time.setText(lastPushMsg.getTime());
                            } else {
                                tv_time.setText("");
                            }

                            if (!TextUtils.isEmpty(lastPushMsg.getTitle())) {
                                tv_msg_title.setText(lastPushMsg.getTitle());
                            }
                        }
                    }else {
                        tv_time.setText("");
                        tv_msg_title.setText("暂无通知");
                    }
                },
                throwable -> {
                });
    }

    @Override
    public void ChangeView() {
        // Reloads the header only when hosted by MainActivity; the conversation list itself is not
        // touched.
        if (getActivity() instanceof MainActivity) {
            initData(0);
        }
    }
}
