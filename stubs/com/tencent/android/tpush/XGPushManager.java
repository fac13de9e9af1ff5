package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for XG push's XGPushManager: push registration on this device and delivery of push
 * messages to the app's receiver, the XGPushBaseReceiver subclass that the manifest declares.
 * registerPush (and bindAccount, which registers with an account) answers the receiver's
 * onRegisterResult with the device token: 40 hex digits generated on first use and kept in the
 * stand-in's own SharedPreferences. setTag and unregisterPush answer onSetTagResult and
 * onUnregisterResult. deliverTextMessage is the push service's part: it hands a pass-through
 * message to the receiver's onTextMessage, while the device is registered.
 */
public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static final String PREFS = "xg_push_stand_in";

    static final String EXTRA_EVENT = "xg.event";
    static final String EXTRA_CODE = "xg.code";
    static final String EXTRA_TOKEN = "xg.token";
    static final String EXTRA_ACCOUNT = "xg.account";
    static final String EXTRA_TAG = "xg.tag";
    static final String EXTRA_TITLE = "xg.title";
    static final String EXTRA_CONTENT = "xg.content";
    static final String EXTRA_CUSTOM_CONTENT = "xg.custom_content";
    static final String EVENT_REGISTER = "register";
    static final String EVENT_UNREGISTER = "unregister";
    static final String EVENT_SET_TAG = "set_tag";
    static final String EVENT_TEXT_MESSAGE = "text_message";

    private static boolean registered;
    private static String account = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void registerPush(Context context) {
        register(context, account);
    }

    public static void bindAccount(Context context, String account) {
        register(context, account == null ? "" : account);
    }

    public static void setTag(Context context, String tag) {
        synchronized (XGPushManager.class) {
            tags.add(tag);
        }
        deliver(context, new Intent().putExtra(EXTRA_EVENT, EVENT_SET_TAG).putExtra(EXTRA_CODE, 0)
                .putExtra(EXTRA_TAG, tag));
    }

    /**
     * Ends the registration with its account and tags; text messages are no longer delivered.
     */
    public static void unregisterPush(Context context) {
        synchronized (XGPushManager.class) {
            registered = false;
            account = "";
            tags.clear();
        }
        deliver(context, new Intent().putExtra(EXTRA_EVENT, EVENT_UNREGISTER).putExtra(EXTRA_CODE, 0));
    }

    /**
     * Hands a pass-through message to the app's receiver (onTextMessage), as the push service does
     * when a message arrives for this device.
     *
     * @return false, delivering nothing, when the device is not registered or no receiver is
     * declared
     */
    public static boolean deliverTextMessage(Context context, String title, String content, String customContent) {
        synchronized (XGPushManager.class) {
            if (!registered) {
                log("not registered, text message dropped: " + title);
                return false;
            }
        }
        return deliver(context, new Intent().putExtra(EXTRA_EVENT, EVENT_TEXT_MESSAGE)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_CUSTOM_CONTENT, customContent));
    }

    private static void register(Context context, String boundAccount) {
        String token = token(context);
        synchronized (XGPushManager.class) {
            registered = true;
            account = boundAccount;
        }
        deliver(context, new Intent().putExtra(EXTRA_EVENT, EVENT_REGISTER).putExtra(EXTRA_CODE, 0)
                .putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_ACCOUNT, boundAccount));
    }

    private static synchronized String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 40);
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    /**
     * Calls onReceive of a new instance of each manifest-declared XGPushBaseReceiver subclass.
     */
    private static boolean deliver(Context context, Intent intent) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean delivered = false;
        if (info.receivers != null) {
            for (ActivityInfo receiver : info.receivers) {
                Class<?> type;
                try {
                    type = Class.forName(receiver.name, true, app.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (!XGPushBaseReceiver.class.isAssignableFrom(type)) {
                    continue;
                }
                try {
                    ((XGPushBaseReceiver) type.newInstance()).onReceive(app, intent.setClassName(app, receiver.name));
                    delivered = true;
                } catch (InstantiationException | IllegalAccessException e) {
                    Log.w(TAG, "cannot create receiver " + receiver.name, e);
                }
            }
        }
        log((delivered ? "delivered " : "no push receiver declared for ") + intent.getStringExtra(EXTRA_EVENT));
        return delivered;
    }

    private static void log(String text) {
        if (XGPushConfig.debug) {
            Log.d(TAG, text);
        }
    }
}
