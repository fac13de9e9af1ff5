/*
 * Sets up the app process: attachBaseContext stores the application in a static context before
 * onCreate runs, and onCreate then starts location and vibrator services, the map SDK, the IM SDK
 * with its listeners, and push registration. Every getApplicationContext call in this class
 * returns that static, so this setup depends on attachBaseContext having run first. Forced-offline
 * and expired-signature events from the IM SDK both lead into logout. A static list of activities
 * lets callers finish them all at once.
 */
package com.renratra.besthousec.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.presentation.event.FriendshipEvent;
import com.renratra.besthousec.presentation.event.GroupEvent;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presentation.event.RefreshEvent;
import com.renratra.besthousec.service.LocationService;
import com.renratra.besthousec.utils.BadgeUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.OutDialog;
import com.rent.zona.commponent.app.CommonApplication;
import com.tencent.android.otherPush.StubAppUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qalsdk.sdk.MsfSdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseApplication extends CommonApplication {
    /**
     * Filled by addActivity and emptied only by clearActivity; it holds strong references to the
     * activities until then.
     */
    private static List<Activity> lists = new ArrayList<Activity>();
    public static String url = "";

    public LocationService locationService;
    public Vibrator mVibrator;

    /**
     * Appends without checking for duplicates, so an activity added twice is finished twice by
     * clearActivity.
     */
    public static void addActivity(Activity pActivity) {
        lists.add(pActivity);
    }

    /**
     * An empty list returns early; otherwise each registered activity is finished in insertion
     * order and the list is emptied, so a later call sees only activities added after this one.
     */
    public static void clearActivity() {
        if (lists == null || lists.size() == 0)
            return;

        Activity activity;
        for (int i = 0; i < lists.size(); ++i) {
            activity = (Activity) lists.get(i);
            activity.finish();
        }
        // 清除
        lists.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here rather than at field declaration because the static context is only set
        // once attachBaseContext has run; other code reads these public fields after onCreate.
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());//mapapi获取该方法

        // IM SDK app id
        TIMSdkConfig config = new TIMSdkConfig(0)
                .enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG);
        // init comes first; the offline push listener and the user config below are set on the
        // same TIMManager singleton afterwards.
        TIMManager.getInstance().init(getApplicationContext(), config);
        // 用户离线推送的回调
        if(MsfSdkUtils.isMainProcess(this)) {
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                /**
                 * 离线消息回调
                 * <p>
                 * 只有群组设置为接收并通知时才弹出通知
                 */
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        notification.doNotify(getApplicationContext(), R.mipmap.ic_launcher);
                    }
                }
            });
        }
        //初始化配置类，设置自己的回调
        TIMUserConfig userConfig = new TIMUserConfig();
        //该接口在IMSDK管理群组和好友关系的数据关系中会使用到
        userConfig
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        Log.e("Home","receive force offline message");
                        logout();//退出登录
                    }
                    @Override
                    public void onUserSigExpired() {
                        //用户签名过期了，需要重新登录
                        logout();
                        Log.d("Home", "需要重新登录");
                    }
                })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i("Home","onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Log.i("Home","onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Log.i("Home","onWifiNeedAuth");
                    }
                });
        // The config passes through the event singletons in turn; the Friendship, Group and
        // Message results are reassigned, so each receives the config returned by the one before,
        // and only the final one is set on TIMManager.
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);

        // Debug output and the vendor push channel ids and keys are set before registerPush below.
        XGPushConfig.enableDebug(this,true);
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        XGPushConfig.setHuaweiDebug(true);

        //各厂商配置
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_PUSH_APP_KEY");

        XGPushConfig.setMzPushAppId(this, "YOUR_PUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(this, "YOUR_PUSH_APP_KEY");

        XGPushManager.registerPush(getApplicationContext());

        //绑定账号: the logged-in user's own id, so account pushes reach only that user
        Map<String, ?> user = ShareUtil.GetDataAll(this, "user");
        // An account is bound only when the saved user preferences hold a userId; the value is
        // cast to String, so it must have been saved as one. Otherwise the device stays registered
        // with no account bound.
        if (user != null && user.get("userId") != null) {
            XGPushManager.bindAccount(getApplicationContext(), (String) user.get("userId"));
        }
        //设置标签
        XGPushManager.setTag(this,"XINGE");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so secondary dex classes can be loaded
        // before the rest of the app uses them.
        MultiDex.install(base);
        // From here on, getApplicationContext and getContext return this application; before this
        // point both return null. StubAppUtils receives it on the next line, so this assignment
        // must come first.
        sApplicationContext = this;
        StubAppUtils.attachBaseContext(getContext());
    }

    /**
     * Overrides the framework method to return the static field instead of the base context's
     * answer.
     */
    public Context getApplicationContext() {
        return sApplicationContext;
    }

    public static Context sApplicationContext;

    public static Context getContext() {
        return sApplicationContext;
    }

    /**
     * Shows a blocking dialog from the application context. On confirm it opens the login screen
     * and clears the stored session. Where the system refuses the window, it does that at once.
     */
    public void logout() {
        // The dialog is built on the application context, not an activity, and its window type is
        // set to a system alert before show.
        final OutDialog outDialog = new OutDialog(getApplicationContext());
        outDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        //自定义控件需要在onshow前添加
        boolean shown = true;
        // show throws BadTokenException when the window is refused; the flag records this so the
        // confirm steps can run without user input.
        try {
            outDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // Without the overlay permission the window is refused; the logout below runs at once.
            shown = false;
        }
        // Touching outside does not cancel the dialog.
        outDialog.setCanceledOnTouchOutside(false);
        outDialog.setTitleText("账号异地登录");
        outDialog.setSureButton("确认",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), UserPwdLoginActivity.class);
                        intent.putExtra("closeType", 1);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The login screen is started before the stored data below is deleted.
                        startActivity(intent);
                        // Removes the saved user and token preferences, unregisters push and
                        // resets login status, badge, user bean and cached friend data.
                        ShareUtil.DeleteDataAll(getApplicationContext(), "user");
                        ShareUtil.DeleteDataAll(getApplicationContext(), "token");
                        //清理源头
                        SaveCommand.setUserBean(null);
                        XGPushManager.unregisterPush(getApplicationContext());
                        Config.loginStatus = "false";
                        BadgeUtil.removeCount(getApplicationContext());
                        SaveCommand.setUserBean(null);
                        FriendshipInfo.getInstance().clear();
                        outDialog.dismiss();
                    }
                });
        // performClick runs the attached click listener synchronously, so this check must stay
        // after setSureButton.
        if (!shown) {
            outDialog.findViewById(R.id.sure_tv).performClick();
        }
    }
}
