/*
 * Settings screen whose two sign-in-only entries are shown or hidden from Config.loginStatus on
 * every resume. Taps on the three entries arrive at onViewClicked through
 * SettingActivity_ViewBinding. Logging out runs logout, which calls the server and then always
 * calls clearData, whether the call succeeds or fails. clearData removes the stored user and token
 * data, the saved user bean and the push registration. It also resets the user fields of Config,
 * the badge count, FriendshipInfo and the IM session, then closes the screen.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.BadgeUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Settings, opened from the mine tab: change password and log out for a signed-in user, message
 * settings for everyone.
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.setting_changePwd_tv)
    View changePwdTv;
    @BindView(R.id.setting_logout_bt)
    View logoutBt;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("设置");
    }

    @OnClick({R.id.setting_changePwd_tv, R.id.setting_msg_tv, R.id.setting_logout_bt})
    public void onViewClicked(View view) {
        // Dispatch by id: the three views bound in SettingActivity_ViewBinding all share this
        // method.
        switch (view.getId()) {
            case R.id.setting_changePwd_tv:
                ChangePwdActivity.launch(this);
                break;
            case R.id.setting_msg_tv:
                MsgSetting.launch(this);
                break;
            case R.id.setting_logout_bt:
                logout();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so the entries follow the login
        // state whenever the screen comes back. Only the exact string "true" counts as signed in.
        int visibility = Config.loginStatus.equals("true") ? View.VISIBLE : View.GONE;
        changePwdTv.setVisibility(visibility);
        logoutBt.setVisibility(visibility);
    }

    /**
     * Tells the server to drop this device's push binding, then clears the session here whatever
     * it answers, so logging out works offline too.
     */
    private void logout() {
        // user_id goes to the server as a string.
        sendRequest(CommonServiceFactory.getInstance().commonService().userOutClearData(Config.user_id + ""),
                response -> {
                    // On success the toast shows the server's message; on failure it shows a fixed
                    // text.
                    getActivityHelper().toast(response.msg, this);
                    clearData();
                }, throwable -> {
                    // Logs the description the error carries as a TaskException.
                    Log.e(TAG, "userOutClearData: " + ((TaskException) throwable).getDesc());
                    getActivityHelper().toast("已退出登录", this);
                    clearData();
                });
    }

    /** Clears what HouseApplication.logout clears, resets the user fields of Config and logs out of IM. */
    private void clearData() {
        ShareUtil.DeleteDataAll(getApplicationContext(), "user");
        ShareUtil.DeleteDataAll(getApplicationContext(), "token");
        SaveCommand.setUserBean(null);
        XGPushManager.unregisterPush(getApplicationContext());
        // Config's user fields go back to their signed-out values. loginStatus "false" is what
        // onResume reads to hide the sign-in-only entries.
        Config.loginStatus = "false";
        Config.user_id = 0;
        Config.phone = "";
        Config.userSig = "";
        BadgeUtil.removeCount(getApplicationContext());
        FriendshipInfo.getInstance().clear();
        // IM logout is asynchronous; its result is only logged, and the finish below does not wait
        // for it.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "IM logout error : code " + i + " " + s);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "IM logout");
            }
        });
        finish();
    }
}
