/*
 * Runs one chat screen on the Tencent IM SDK's TIMConversation. onCreate reads the peer, the
 * conversation type and an optional house from the intent, binds the adapter to messageList, loads
 * up to 20 stored messages and restores the draft. Every message shown, whether loaded, received
 * through the MessageEvent observer or sent here, is wrapped by MessageFactory and kept in
 * messageList in display order, with its time flag set against the message before it. A send shows
 * the message and empties the input before the SDK answers. The static showingPeer is set from
 * onResume to onPause and read through getShowingPeer.
 */
package com.renratra.besthousec.activities.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.ChatAdapter;
import com.renratra.besthousec.bean.MyPoiInfo;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.model.CustomMessage;
import com.renratra.besthousec.model.FriendProfile;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.model.HeadRoomInfoMessage;
import com.renratra.besthousec.model.LocationMessage;
import com.renratra.besthousec.model.Message;
import com.renratra.besthousec.model.MessageFactory;
import com.renratra.besthousec.model.TextMessage;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presentation.viewfeatures.ChatView;
import com.rent.zona.commponent.base.BaseActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * One conversation: its messages, oldest first, an input for text, a button for this device's
 * location and, when opened from a house, a bar that sends that house as a card. Opening it marks
 * the conversation read; text left in the input is kept as the conversation's draft.
 */
public class ChatActivity extends BaseActivity implements ChatView, Observer {

    /**
     * Intent extra keys shared by newIntent and onCreate; renaming one on only one side makes
     * onCreate read null.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_HOUSE = "sendHouresInfo";
    /** How many stored messages are shown on opening. */
    private static final int LAST_MESSAGE_NUM = 20;

    /** Peer of the chat in front, so no notification is raised for its messages. */
    private static String showingPeer;

    /**
     * Messages in display order, oldest first; the adapter is built on this list, and each change
     * to it here is followed by notifyDataSetChanged.
     */
    private final List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private EditText input;
    private TextView title;
    private View houseBar;

    /**
     * Set once in onCreate from type and identify; every load, send, draft and read mark goes
     * through it.
     */
    private TIMConversation conversation;
    private String identify;
    private TIMConversationType type;
    private SendHouresInfo houresInfo;

    /**
     * The house extra is left out when houresInfo is null, so onCreate then reads null and skips
     * the house bar setup.
     */
    public static Intent newIntent(Context context, String identify, SendHouresInfo houresInfo,
                                   TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_TYPE, type);
        if (houresInfo != null) {
            intent.putExtra(EXTRA_HOUSE, houresInfo);
        }
        return intent;
    }

    /**
     * Opens the chat with identify; houresInfo is the house the user asks about, offered as a card.
     */
    public static void navToChat(Context context, String identify, SendHouresInfo houresInfo,
                                 TIMConversationType type) {
        context.startActivity(newIntent(context, identify, houresInfo, type));
    }

    /**
     * Same as the four-argument form with no house card.
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        navToChat(context, identify, null, type);
    }

    public static String getShowingPeer() {
        return showingPeer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra(EXTRA_IDENTIFY);
        // The cast relies on the extra being a TIMConversationType, as newIntent stores it.
        type = (TIMConversationType) getIntent().getSerializableExtra(EXTRA_TYPE);
        houresInfo = getIntent().getParcelableExtra(EXTRA_HOUSE);
        conversation = TIMManager.getInstance().getConversation(type, identify);

        title = (TextView) findViewById(R.id.chat_name);
        listView = (ListView) findViewById(R.id.chat_list);
        input = (EditText) findViewById(R.id.chat_input);
        houseBar = findViewById(R.id.chat_house_bar);
        // messageList is handed to the adapter; the rest of the class changes this list and then
        // calls notifyDataSetChanged.
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        listView.setAdapter(adapter);
        showTitle();

        findViewById(R.id.chat_back).setOnClickListener(v -> finish());
        findViewById(R.id.chat_send).setOnClickListener(v -> sendText());
        findViewById(R.id.chat_location).setOnClickListener(v -> sendLocation());
        if (houresInfo != null) {
            houseBar.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.chat_house_name)).setText(houresInfo.getName());
            // The bar is hidden right after sending, whatever the send's outcome, so the card is
            // offered once on this screen.
            findViewById(R.id.chat_house_send).setOnClickListener(v -> {
                sendMessage(new HeadRoomInfoMessage(houresInfo).getMessage());
                houseBar.setVisibility(View.GONE);
            });
        }

        // Registered before history is requested, so messages that arrive meanwhile reach update;
        // onDestroy removes it.
        MessageEvent.getInstance().addObserver(this);
        // The result comes back in the callback and is inserted before anything already shown.
        conversation.getMessage(LAST_MESSAGE_NUM, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showToast("读取消息失败：" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                showMessage(messages);
            }
        });
        // Restores any saved draft into the input, then marks the conversation read as the screen
        // opens.
        showDraft(conversation.getDraft());
        readMessages();
    }

    private void showTitle() {
        // Falls back to the raw identify when FriendshipInfo has no profile; showMessage calls
        // this again to replace a typing notice.
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        title.setText(profile == null ? identify : profile.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holds one peer only and is cleared in onPause, so it is non-null just while a chat
        // screen is resumed.
        showingPeer = identify;
    }

    @Override
    protected void onPause() {
        super.onPause();
        showingPeer = null;
        // Keeps unsent text as the draft; an empty input removes the draft.
        if (input.getText().length() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(input.getText().toString());
            draft.addElem(elem);
            conversation.setDraft(draft);
        } else {
            conversation.setDraft(null);
        }
        // Marked read again on leaving, so messages that came in while the screen was open count
        // as read.
        readMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onCreate; without it MessageEvent would keep calling update on
        // a destroyed screen.
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Marks everything in this conversation read and lets the conversation list redraw.
     */
    private void readMessages() {
        conversation.setReadMessage(null, null);
        MessageEvent.getInstance().onRefresh();
    }

    /**
     * New messages of this conversation, from the other side or sent elsewhere by this user.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Data other than a TIMMessage is ignored.
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage msg = (TIMMessage) data;
        // Peer and type must both match: a one-to-one chat and a group with the same identifier
        // are different conversations.
        if (!msg.getConversation().getPeer().equals(identify) || msg.getConversation().getType() != type) {
            return;
        }
        // Compares by identity with the shown entries, so a message sent from this screen and then
        // published by onSendMessageSuccess is not added a second time.
        for (Message shown : messageList) {
            if (shown.getMessage() == msg) {
                return;
            }
        }
        showMessage(msg);
        // Marks read only while the screen is not closing.
        if (!isFinishing()) {
            conversation.setReadMessage(null, null);
        }
    }

    /**
     * A message MessageFactory cannot wrap is dropped before anything is shown or sent.
     */
    private void sendMessage(TIMMessage msg) {
        Message message = MessageFactory.getMessage(msg);
        if (message == null) {
            return;
        }
        // The message is shown and the input emptied at once; the SDK callback later only redraws
        // or reports a failure.
        addMessage(message);
        sending();
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                onSendMessageFail(code, desc, msg);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // Hands msg, the same object that was wrapped and shown, on to
                // onSendMessageSuccess.
                onSendMessageSuccess(msg);
            }
        });
    }

    private void addMessage(Message message) {
        // The time flag is set against the last shown message; the first message in an empty list
        // gets null.
        message.setHasTime(messageList.isEmpty() ? null : messageList.get(messageList.size() - 1).getMessage());
        messageList.add(message);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row at the bottom.
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only redraws the list.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage == null) {
            return;
        }
        if (mMessage instanceof CustomMessage) {
            // A typing notice shows in the title until the next message comes.
            if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING && !message.isSelf()) {
                title.setText("对方正在输入...");
            }
            return;
        }
        // A real message resets the title, which clears a typing notice.
        showTitle();
        addMessage(mMessage);
    }

    /**
     * @param messages stored messages, newest first, as the IM SDK gives them
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        // The loop runs backwards to turn the SDK's newest-first order into display order: with
        // messages [m3, m2, m1], it walks m1, m2, m3, so older becomes m1, m2, m3 and each entry's
        // time flag is set against the one before it in this batch.
        List<Message> older = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; --i) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            // Custom messages, typing notices among them, are left out of the history.
            if (mMessage == null || mMessage instanceof CustomMessage) {
                continue;
            }
            mMessage.setHasTime(older.isEmpty() ? null : older.get(older.size() - 1).getMessage());
            older.add(mMessage);
        }
        // The first entry already shown now follows the newest loaded one, so its time flag is
        // recomputed against that message.
        if (!messageList.isEmpty() && !older.isEmpty()) {
            messageList.get(0).setHasTime(older.get(older.size() - 1).getMessage());
        }
        // History goes in front of what is already shown, such as a message received before the
        // load returned.
        messageList.addAll(0, older);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendText() {
        String text = input.getText().toString();
        // Whitespace-only input is not sent and stays in the input; other text is sent exactly as
        // typed, surrounding spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        sendMessage(new TextMessage(text).getMessage());
    }

    @Override
    public void sendImage() {
        showUnsupported();
    }

    @Override
    public void sendPhoto() {
        showUnsupported();
    }

    @Override
    public void sendVideo(String s) {
        showUnsupported();
    }

    @Override
    public void sendFile() {
        showUnsupported();
    }

    @Override
    public void startSendVoice() {
        showUnsupported();
    }

    @Override
    public void cancelSendVoice() {
        showUnsupported();
    }

    @Override
    public void endSendVoice() {
        showUnsupported();
    }

    @Override
    public void videoAction() {
        showUnsupported();
    }

    /** This chat sends text, house cards and locations only. */
    private void showUnsupported() {
        showToast("暂不支持发送此类消息");
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // With no draft the input is left as it is.
        if (draft == null) {
            return;
        }
        // Only text elements are restored; each is appended, so several text elements join in
        // order.
        for (TIMElem elem : draft.getElems()) {
            if (elem.getType() == TIMElemType.Text) {
                input.append(((TIMTextElem) elem).getText());
            }
        }
    }

    /**
     * A message has been put in the list and is on its way: the input is emptied.
     */
    @Override
    public void sending() {
        input.setText("");
    }

    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
        // Redraws the list, then publishes the sent message to MessageEvent's observers, this
        // screen's update among them.
        adapter.notifyDataSetChanged();
        MessageEvent.getInstance().onNewMessage(msg);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage msg) {
        // The failed message stays in the list; only a redraw and a toast follow.
        adapter.notifyDataSetChanged();
        showToast("发送失败：" + desc);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // On a match one redraw is all that happens; the entry itself is not removed from
        // messageList.
        for (Message message : messageList) {
            if (message.getMessage().checkEquals(locator)) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Sends where this device is, from the last fix of the device's location providers.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void sendLocation() {
        // Picks the newest last fix across the enabled providers by fix time: if one provider's
        // last fix is at 1000 ms and another's at 2000 ms, the second is used.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // The true argument limits the search to enabled providers.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from missing location permission is handled as having no fix.
            best = null;
        }
        if (best == null) {
            showToast("无法获取当前位置");
            return;
        }
        MyPoiInfo poiInfo = new MyPoiInfo();
        poiInfo.location = new LatLng(best.getLatitude(), best.getLongitude());
        // The address text carries the coordinates to five decimals; Locale.CHINA fixes the
        // decimal point as a dot.
        poiInfo.address = String.format(Locale.CHINA, "我的位置（%.5f, %.5f）", best.getLatitude(), best.getLongitude());
        sendMessage(new LocationMessage(poiInfo).getMessage());
    }

    @Override
    public void clearAllMessage() {
        // Only empties the shown list; nothing is removed from the conversation's stored messages.
        messageList.clear();
        adapter.notifyDataSetChanged();
    }
}
