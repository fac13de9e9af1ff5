/*
 * Runs the splash screen. It shows the stored "adv" image or a bundled default, then decides
 * between the guide and a countdown by whether the "welcome" preference exists. When the countdown
 * ends or the skip button is tapped, getIn runs once, guarded by isStart. getIn copies any saved
 * user into Config and UserInfo, starts SplashPresenter and opens MainActivity. SplashPresenter
 * calls back through the SplashView methods, which lead to IM login through LoginBusiness with
 * this activity as the TIMCallBack. onSuccess then sets up push, the message listener and the
 * friend permission.
 */
package com.renratra.besthousec.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.UserInfo;
import com.renratra.besthousec.presentation.business.LoginBusiness;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presentation.presenter.SplashPresenter;
import com.renratra.besthousec.presentation.viewfeatures.SplashView;
import com.renratra.besthousec.utils.PushUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.WelcomeSkipButton;
import com.rent.zona.commponent.base.BaseActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.Map;

import tencent.tls.platform.TLSLoginHelper;

public class WelcomeActivity extends BaseActivity implements SplashView, TIMCallBack{
    @BindView(R.id.welcome_img)
    ImageView welcomeImg;
    @BindView(R.id.welcome_skip_btn)
    WelcomeSkipButton welcomeSkipBtn;
    /**
     * Set on the first of timer finish or skip tap, so getIn and finish run only once even if both
     * happen.
     */
    private boolean isStart = false;
    SplashPresenter presenter;
    /**
     * Assigned only in getIn's saved-user branch, and isUserLogin reads it, so that callback needs
     * getIn to have taken that branch first.
     */
    private TLSLoginHelper loginHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Map<String, ?> stringMap = ShareUtil.GetDataAll(getApplicationContext(), "adv");
        // The stored value is appended to Config.imgUrl, so a stored "a.jpg" loads Config.imgUrl +
        // "a.jpg".
        if (stringMap != null&&stringMap.size()!=0) {
            Glide.with(this)
                    .load(Config.imgUrl+ stringMap.get("adv"))
                    .apply(new RequestOptions().centerCrop())
                    .into(welcomeImg);
        } else {
            //设置默认提示图
            Glide.with(this)
                    .load("android.resource://com.renratra.besthousec/drawable/2130837896")
                    .apply(new RequestOptions().centerCrop())
                    .into(welcomeImg);
        }

        Map<String, ?> SimpleArrayMap = ShareUtil.GetDataAll(getApplicationContext(),"welcome");
        // A non-empty "welcome" preference means the guide was already shown, so the countdown
        // runs; otherwise the guide opens and the marker is saved below, so the next launch takes
        // this branch.
        if (SimpleArrayMap!=null&&SimpleArrayMap.size()!=0){
            if (welcomeSkipBtn!=null){
                welcomeSkipBtn.setOnchangeTimerTask(new WelcomeSkipButton.OnchangeTimerTask() {
                    @Override
                    public void changeTime(int second) {
                        if (welcomeSkipBtn!=null){
                            // Relabels the button on each tick, for example second = 3 shows
                            // 跳过(3). The null check covers ticks that arrive after onDestroy
                            // clears the field.
                            welcomeSkipBtn.setText("跳过(" + second + ")");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isStart) {
                            isStart = true;
                            getIn();
                            WelcomeActivity.this.finish();
                        }
                    }
                });
            }
        }else {
            startActivity(new Intent(this,WelcomeGuideActivity.class));
            SimpleArrayMap<String,String> arrayMap = new SimpleArrayMap<>();
            arrayMap.put("welcome","welcome");
            ShareUtil.SaveData(this,"welcome",arrayMap);
            finish();
        }
    }
    @OnClick(R.id.welcome_skip_btn)
    public void onViewClicked() {
        if (!isStart) {
            isStart = true;
            getIn();
            WelcomeActivity.this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the countdown whose ticks and finish drive the listener set in initView.
        welcomeSkipBtn.startTimerTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the field is nulled, so no later callback reaches a cleared
        // view.
        welcomeSkipBtn.stop();
        welcomeSkipBtn = null;
        welcomeImg = null;
        Glide.get(this).clearMemory();
        Runtime.getRuntime().gc();
    }
    /**
     * 进行登录
     */
    public void getIn() {

        Map<String, ?> map = ShareUtil.GetDataAll(getApplicationContext(), "user");
        //进行自动登录
        if (map != null&&map.size()!=0) {
            // Each entry is cast to String, and userId must hold integer text because it is parsed
            // into Config.user_id.
            String UserId = (String) map.get("userId");
            String UserPhone = (String) map.get("phone");
            String UserSign = (String) map.get("userSig");
            String loginStatus = (String) map.get("loginStatus");
            Config.user_id = Integer.parseInt(UserId);
            Config.phone = UserPhone;
            Config.userSig = UserSign;
            Config.loginStatus = loginStatus;

            // The presenter receives this activity as its SplashView; navToHome, navToLogin and
            // isUserLogin below are the methods it can call.
            presenter = new SplashPresenter(this);
            loginHelper = TLSLoginHelper.getInstance().init(this.getApplicationContext(),1400096770L, 792, "1.0");
            // The IM identity is the saved phone with "c" appended, for example "12345" becomes
            // "12345c".
            UserInfo.getInstance().setId(UserPhone+"c");
            UserInfo.getInstance().setUserSig(UserSign);
            presenter.start();
            // MainActivity opens in both branches; with a saved user, IM login carries on through
            // the presenter callbacks.
            MainActivity.launch(this);
        } else {
            //进行正常的进入程序
            MainActivity.launch(this);
        }
    }

    @Override
    public void navToHome() {
        // Passes this activity as the callback, so onError and onSuccess below receive the IM
        // login result.
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    @Override
    public void navToLogin() {
        navToHome();
    }

    @Override
    public boolean isUserLogin() {
        return loginHelper.needLogin(UserInfo.getInstance().getId());
    }


    @Override
    public void onError(int i, String s) {
        Log.e("onError", "login error : code " + i + " " + s);
        // Both listed codes and the default branch do nothing, so the log line is the only effect
        // of a failed login.
        switch (i) {
            case 6208:
            case 6200:
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // After a successful IM login, the push and message-listener singletons are created.
        PushUtil.getInstance();
        //初始化消息监听
        MessageEvent.getInstance();

        TIMFriendshipManager.ModifyUserProfileParam param=new TIMFriendshipManager.ModifyUserProfileParam();
        //设置自己的好友验证方式为允许任何人添加自己为好友
        param.setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);
        // The result of the profile change is only logged; neither outcome changes the flow.
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", "modifyProfile failed: " + i   + " desc" + s);
            }
            @Override
            public void onSuccess() {
                Log.e("TAG", "modifyProfile succ");
            }
        });
        finish();
    }
}
