package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for QQ connect's Tencent: QQ login and QQ share without the QQ app. login completes at
 * once, calling the listener's onComplete with a JSONObject holding openid, access_token and
 * expires_in. The open id is the system property besthouse.qq.openid, or else one id generated
 * per process (32 upper-case hex digits); each login gets a fresh access token valid for 90 days.
 * shareToQQ reports to the listener: onComplete with {"ret":0} for a non-empty share, onError for
 * an empty one.
 */
public class Tencent {
    public static final String OPENID_PROPERTY = "besthouse.qq.openid";
    private static final String EXPIRES_IN = String.valueOf(90L * 24 * 3600);
    private static final String generatedOpenId = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * @return 0; the result goes to the listener
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        String id = System.getProperty(OPENID_PROPERTY);
        if (TextUtils.isEmpty(id)) {
            id = generatedOpenId;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", id);
            response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return 0;
        }
        listener.onComplete(response);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (params == null || params.isEmpty()) {
            listener.onError(new UiError(-6, "分享内容为空", null));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(response);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * @param expiresIn seconds from now, as text
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresAt = System.currentTimeMillis() + seconds * 1000;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Whether an open id and an unexpired access token are set.
     */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
                && System.currentTimeMillis() < expiresAt;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }
}
