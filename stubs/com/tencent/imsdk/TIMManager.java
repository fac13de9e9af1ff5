package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's TIMManager: an in-process IM. It keeps, for every account, its
 * conversations and their messages; one account at a time is logged in. A message sent to a peer
 * is stored in the sender's conversation and in the peer's own copy of it (unread there), reported
 * to the send callback and to the message listeners, and, when the peer has logged in on this
 * device before but is not logged in now, handed to the offline-push listener.
 * The user signature is not checked: any non-empty one is accepted.
 */
public class TIMManager {
    private static final String TAG = "TIMManager";
    static final int ERR_NOT_INITIALIZED = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_INVALID_PARAMETERS = 3;
    static final int ERR_NOT_FOUND = 4;

    private static final TIMManager instance = new TIMManager();

    private Context context;
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushListener offlinePushListener;
    private String loginUser = "";
    /** Accounts that have logged in on this device; they get offline pushes here. */
    private final Set<String> deviceUsers = new HashSet<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** owner -> (type/peer -> conversation) */
    private final Map<String, Map<String, TIMConversation>> conversations = new LinkedHashMap<>();
    private long nextMsgId = 1;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkConfig = config;
        log(TIMLogLevel.INFO, "init, sdk app id " + config.getSdkAppId()
                + (config.isCrashReportEnabled() ? ", crash report on" : ""));
        return true;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    /**
     * Logs the account in (replacing any account logged in now), then tells the connection
     * listener, the callback and the refresh listener, in that order.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (context == null) {
            callBack.onError(ERR_NOT_INITIALIZED, "TIMManager.init has not been called");
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(ERR_INVALID_PARAMETERS, "identifier and userSig are required");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
            deviceUsers.add(identifier);
        }
        log(TIMLogLevel.INFO, "login " + identifier);
        TIMConnListener connListener = userConfig.getConnectionListener();
        if (connListener != null) {
            // onConnected fires on every successful login, although no network connection exists.
            // In the real SDK it reflects the actual connection to the IM server.
            connListener.onConnected();
        }
        // The result is reported synchronously, on the caller's thread and before login returns,
        // with no server round trip. The real SDK instead reports it asynchronously once the
        // server has answered.
        callBack.onSuccess();
        TIMRefreshListener refreshListener = userConfig.getRefreshListener();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * The callback may be null.
     */
    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            log(TIMLogLevel.INFO, "logout " + loginUser);
            loginUser = "";
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * The logged-in account, or "" when nobody is logged in.
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The logged-in account's conversation with peer, made empty the first time.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser, type, peer);
    }

    /**
     * The logged-in account's conversations that hold a message or a draft, latest first.
     */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (this) {
            Map<String, TIMConversation> own = conversations.get(loginUser);
            if (own != null) {
                for (TIMConversation c : own.values()) {
                    if (!c.messages.isEmpty() || c.hasDraft()) {
                        list.add(c);
                    }
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastMessageTime(), a.lastMessageTime()));
        return list;
    }

    /**
     * Deletes the logged-in account's conversation with peer and its messages.
     *
     * @return whether there was such a conversation
     */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversations.get(loginUser);
        return own != null && own.remove(key(type, peer)) != null;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }

    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        TIMConversation c = own.get(key(type, peer));
        if (c == null) {
            c = new TIMConversation(owner, type, peer);
            own.put(key(type, peer), c);
        }
        return c;
    }

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMOfflinePushNotification offline = null;
        synchronized (this) {
            if (loginUser.isEmpty() || !conversation.owner.equals(loginUser)) {
                msg.status = TIMMessageStatus.SendFail;
                callBack.onError(ERR_NOT_LOGGED_IN, "not logged in as the owner of this conversation");
                return;
            }
            if (msg.getElementCount() == 0) {
                msg.status = TIMMessageStatus.SendFail;
                callBack.onError(ERR_INVALID_PARAMETERS, "message has no element");
                return;
            }
            msg.msgId = nextMsgId++;
            msg.sender = loginUser;
            msg.self = true;
            msg.read = true;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = TIMMessageStatus.SendSucc;
            msg.conversation = conversation;
            conversation.messages.add(msg);
            String peer = conversation.getPeer();
            if (conversation.getType() == TIMConversationType.C2C && !peer.equals(loginUser)) {
                TIMConversation theirs = conversationOf(peer, TIMConversationType.C2C, loginUser);
                theirs.messages.add(msg.copyFor(theirs));
                if (deviceUsers.contains(peer) && offlinePushListener != null) {
                    offline = new TIMOfflinePushNotification(loginUser, msg.summary(), msg.timestamp,
                            TIMGroupReceiveMessageOpt.ReceiveAndNotify);
                }
            }
        }
        log(TIMLogLevel.DEBUG, "sent message " + msg.getMsgId() + " to " + conversation.getPeer());
        // Success is reported synchronously, before send returns, and the message is already
        // stored. The real SDK calls back asynchronously after the server accepts the message.
        callBack.onSuccess(msg);
        if (offline != null) {
            offlinePushListener.handleNotification(offline);
        }
        List<TIMMessage> delivered = Collections.singletonList(msg);
        // Message listeners here receive the sender's own outgoing message. The real SDK's
        // new-message listener is driven by messages that arrive from the server.
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(delivered)) {
                break;
            }
        }
    }

    void revoke(TIMConversation conversation, TIMMessage msg, TIMCallBack callBack) {
        synchronized (this) {
            if (loginUser.isEmpty() || !conversation.owner.equals(loginUser)) {
                callBack.onError(ERR_NOT_LOGGED_IN, "not logged in as the owner of this conversation");
                return;
            }
            if (msg == null || !msg.self || !conversation.messages.contains(msg)) {
                callBack.onError(ERR_NOT_FOUND, "no such own message in this conversation");
                return;
            }
            msg.status = TIMMessageStatus.HasRevoked;
            Map<String, TIMConversation> peerOwn = conversations.get(conversation.getPeer());
            TIMConversation theirs = peerOwn == null ? null : peerOwn.get(key(conversation.getType(), loginUser));
            if (theirs != null) {
                for (TIMMessage m : theirs.messages) {
                    if (m.msgId == msg.msgId) {
                        m.status = TIMMessageStatus.HasRevoked;
                    }
                }
            }
        }
        callBack.onSuccess();
        TIMMessageRevokedListener listener = userConfig.getMessageRevokedListener();
        if (listener != null) {
            listener.onMessageRevoked(new TIMMessageLocator(conversation.getType(), conversation.getPeer(), msg.msgId));
        }
    }

    TIMUserConfig getUserConfig() {
        return userConfig;
    }

    void log(TIMLogLevel level, String text) {
        if (sdkConfig != null && sdkConfig.isLogPrintEnabled()
                && level.ordinal() <= sdkConfig.getLogLevel().ordinal()) {
            Log.println(level == TIMLogLevel.ERROR ? Log.ERROR : level == TIMLogLevel.WARN ? Log.WARN
                    : level == TIMLogLevel.INFO ? Log.INFO : Log.DEBUG, TAG, text);
        }
    }
}
