/*
 * Runs the login flow that follows a QQ login. The login result gives an openid and a token; the
 * openid is sent to an auth request, and when that returns status "y" a second request fetches the
 * user's data. The user data is stored in SaveCommand, in static Config fields and in the "user"
 * preferences, and then goes to UserInfo. SplashPresenter is started with this object as its view,
 * and navToHome starts the IM login with this object as its TIMCallBack. onSuccess then sets the
 * friend policy and calls finish(). The static Listenter reports each bind result to the login
 * screen.
 */
package com.renratra.besthousec.activities.login;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.renratra.besthousec.bean.AuthBean;
import com.renratra.besthousec.bean.ChatLoginResultListenter;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.UserInfo;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.business.LoginBusiness;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presentation.presenter.SplashPresenter;
import com.renratra.besthousec.presentation.viewfeatures.SplashView;
import com.renratra.besthousec.utils.PushUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import tencent.tls.platform.TLSLoginHelper;

/**
 * One instance plays three roles: the QQ login callback, the SplashView the presenter drives, and
 * the TIMCallBack for the IM login. Each stage reads the fields the earlier stage set on this same
 * object.
 */
public class BaseUiListener extends BaseActivity implements IUiListener, SplashView,
        TIMCallBack {
    // Placeholders: set to the app's Tencent TLS sdk app id and account type.
    private static final long TLS_SDK_APP_ID = 0L;
    private static final int TLS_ACCOUNT_TYPE = 0;

    /**
     * Used for toasts, preference storage and TLS init. Only the two-argument constructor sets it
     * and mTencent, so onComplete, onError and onCancel need that constructor.
     */
    private Context context;
    private Tencent mTencent;
    /**
     * Kept from the login response so the request callbacks, which run later, can pass it to the
     * listener.
     */
    private String openId;
    /**
     * Created only inside the user-data callback, after UserInfo has been filled.
     */
    SplashPresenter  presenter;
    /**
     * Stays null until user data arrives in onComplete, so isUserLogin can only run after that
     * point.
     */
    private TLSLoginHelper loginHelper;

    public static class Listenter{

        /**
         * A single static slot shared by every instance. Each setListenter call replaces the
         * previous listener, and passing null clears it.
         */
        private static ChatLoginResultListenter chatLoginResultListenter;

        public static void setListenter(ChatLoginResultListenter chatLoginResultListenter) {
            Listenter.chatLoginResultListenter = chatLoginResultListenter;

        }

        /**
         * Calls the static listener directly, so setListenter must run before any login result
         * arrives. isBangDing is true once user data is stored, and false when auth fails or
         * does not return status "y". A result arriving after the login screen has closed (and
         * cleared the listener) is dropped.
         */
        public static void sendListenter(boolean isBangDing,String openID){
            if (chatLoginResultListenter != null) chatLoginResultListenter.onListenter(isBangDing,openID);
        }

    }

    public BaseUiListener(Context context, Tencent mTencent) {
        this.context = context;
        this.mTencent = mTencent;
    }

    /**
     * Leaves context and mTencent null.
     */
    public BaseUiListener() {

    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        try {
            // A response missing "openid", "access_token" or "expires_in" throws JSONException
            // before any request is sent. The catch below then only prints the stack trace, so the
            // listener gets no result.
            openId = ((JSONObject) response).getString("openid");
            mTencent.setOpenId(openId);
            mTencent.setAccessToken(((JSONObject) response).getString("access_token")
                    , ((JSONObject) response).getString("expires_in"));
            // Sends the openid with type "2"; all later steps run inside this callback.
            sendRequest(CommonServiceFactory.getInstance().commonService().auth(openId, "2"),
                    tResponse -> {
                        Log.e("WXEntryActivity", tResponse.status);
                        Log.e("WXEntryActivity", tResponse.msg);
                        // Only status "y" continues. Any other status reports false to the
                        // listener.
                        if (tResponse.status.equals("y")) {
                            final AuthBean bean = (AuthBean) tResponse.data;
                            Log.e("WXEntryActivity", bean.getUser_id() + "");
                            // Nested so that it runs only after auth succeeded with status "y". It
                            // passes the device IMEI held in Config, the number 1 and the user id
                            // as text.
                            sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen(Config.szImei, 1, bean.getUser_id() + ""),
                                    userResponse -> {
                                        UserBean data = (UserBean) userResponse.data;
                                        SaveCommand.setUserBean(data);
                                        Config.user_id = data.getUser_id();
                                        Config.phone = data.getPhone();
                                        Config.userSig = data.getUserSig();
                                        Config.loginStatus = "true";
                                        // The + "" joins turn a null field into the text "null".
                                        // For example, a user with no avatar is stored with avatar
                                        // "null", not with an empty value.
                                        SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
                                        map.put("loginStatus", "true");
                                        map.put("userId", data.getUser_id() + "");
                                        map.put("phone", data.getPhone() + "");
                                        map.put("userSig", data.getUserSig() + "");
                                        map.put("avatar", data.getAvatar() + "");
                                        map.put("userName", data.getUsername() + "");
                                        ShareUtil.SaveData(context, "user", map);
                                        //初始化
                                        presenter = new SplashPresenter(BaseUiListener.this);
                                        loginHelper = TLSLoginHelper.getInstance().init(context, TLS_SDK_APP_ID, TLS_ACCOUNT_TYPE, "1.0");
                                        // The IM id is the phone number with "c" appended, so
                                        // phone 13800000000 becomes "13800000000c". The userSig
                                        // serves as the IM password in navToHome.
                                        UserInfo.getInstance().setId(data.getPhone() + "c");
                                        UserInfo.getInstance().setUserSig(data.getUserSig());
                                        // UserInfo and loginHelper are set before start(), so any
                                        // navToHome or isUserLogin call the presenter makes sees
                                        // the new user.
                                        presenter.start();
                                        // Reports true only after every store above has finished.
                                        Listenter.sendListenter(true, openId);
                                        Log.e("WXEntryActivity", userResponse.msg);
                                    }, throwable -> {
                                        // On a failure at this step the error is only shown; the
                                        // listener receives no result.
                                        if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                                            ActivityUIHelper.toast(((TaskException) throwable).getDesc(), context);
                                        } else {
                                            ActivityUIHelper.toast(throwable.getMessage(), context);
                                        }
                                    });
                        } else {
                            Listenter.sendListenter(false, openId);
                        }
                        Log.e("WXEntryActivity", tResponse.msg);
                    }, throwable -> {
                        // A failure whose message contains "暂无绑定" reports an unbound account.
                        // Other failures (e.g. no network) are shown, not taken as unbound.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("暂无绑定")) {
                              Listenter.sendListenter(false,openId);
                        } else {
                            ActivityUIHelper.toast(throwable.getMessage(), context);
                        }
                        Log.e("WXEntryActivity", "auth接口失败");
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(UiError uiError) {

        Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel() {

        Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void navToHome() {

        // Reads back the id and sig that onComplete stored in UserInfo. Passing this as the
        // callback routes the IM result to onSuccess or onError(int, String) below.
        String id = UserInfo.getInstance().getId();

        String pwd = UserInfo.getInstance().getUserSig();

        LoginBusiness.loginIm(id, pwd, this);

    }

    @Override
    public void navToLogin() {
        // Goes the same way as navToHome, so the IM login is tried whichever route the presenter
        // picks.
        navToHome();
    }

    @Override
    public boolean isUserLogin() {
        // Returns what loginHelper.needLogin reports for the id stored in UserInfo.
        return loginHelper.needLogin(UserInfo.getInstance().getId());
    }

    @Override
    public void onError(int i, String s) {
        // Only logs the code and description; the switch has no cases, so the screen stays open.
        Log.e("onError", "login error : code " + i + " " + s);

        switch (i) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Gets the push and message-event singletons once the IM login has succeeded.
        PushUtil.getInstance();
        MessageEvent.getInstance();
        //设置好友验证方式
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();

//允许任何用户加好友。
        param.setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);
        // The result is only logged. finish() below runs at once and does not wait for this
        // callback.
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack(){
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", "modifyProfile failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                Log.e("TAG", "modifyProfile succ");
            }
        });

        finish();



    }
}
