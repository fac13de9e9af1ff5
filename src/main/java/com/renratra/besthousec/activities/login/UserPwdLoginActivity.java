package com.renratra.besthousec.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.AuthBean;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.UserInfo;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.business.LoginBusiness;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.renratra.besthousec.presenter.LoginPresenter;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.PushUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.LoginView;
import com.renratra.besthousec.view.WelcomeSkipButton;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.tauth.Tencent;

import java.util.Map;

/**
 * Login screen, opened wherever an action needs a signed-in user. Four modes share the phone
 * field: password login (through LoginPresenter), SMS-code login, registration with a code and the
 * user agreement, and, after a QQ login whose open id has no account yet, binding a phone to it.
 * Every way in ends the same: the user is stored as BaseUiListener stores it (SaveCommand, Config,
 * the "user" preferences), the push token is bound to the account and the IM login runs.
 * Extra "closeType" = 1 (forced offline) makes leaving without login restart the app logged out.
 */
public class UserPwdLoginActivity extends BaseActivity implements LoginView, TIMCallBack {
    private static final String TAG = "UserPwdLoginActivity";
    private static final int MODE_PWD = 0;
    private static final int MODE_CODE = 1;
    private static final int MODE_REGISTER = 2;
    private static final int MODE_BIND = 3;
    /** Register's type: an ordinary user. */
    private static final int USER_TYPE = 1;
    /** port_type sent by this Android client. */
    private static final int PORT_TYPE = 2;

    @BindView(R.id.login_title_tv)
    TextView titleTv;
    @BindView(R.id.login_pwd_tab_tv)
    TextView pwdTabTv;
    @BindView(R.id.login_code_tab_tv)
    TextView codeTabTv;
    @BindView(R.id.login_register_tab_tv)
    TextView registerTabTv;
    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_code_linear)
    View codeLinear;
    @BindView(R.id.login_code_et)
    EditText codeEt;
    @BindView(R.id.login_code_bt)
    WelcomeSkipButton codeBt;
    @BindView(R.id.login_pwd_linear)
    View pwdLinear;
    @BindView(R.id.login_pwd_et)
    EditText pwdEt;
    @BindView(R.id.login_agree_linear)
    View agreeLinear;
    @BindView(R.id.login_agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.login_sure_bt)
    Button sureBt;
    @BindView(R.id.login_forget_tv)
    TextView forgetTv;
    @BindView(R.id.login_qq_linear)
    View qqLinear;
    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    private LoginPresenter presenter;
    private Tencent mTencent;
    private BaseUiListener baseUiListener;
    private int mode = MODE_PWD;
    private int closeType;
    /** Open id of the QQ login waiting to be bound to a phone. */
    private String openId;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserPwdLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pwd_login);
        ButterKnife.bind(this);
        closeType = getIntent().getIntExtra("closeType", 0);

        presenter = new LoginPresenter(this, this);
        mTencent = Tencent.createInstance(Config.tencentAppId, getApplicationContext());
        // BaseUiListener stores a bound QQ account itself and reports here; an unbound open id
        // (false) asks for a phone to bind.
        BaseUiListener.Listenter.setListenter((isBangDing, openID) -> {
            if (isBangDing) {
                finish();
            } else {
                openId = openID;
                setMode(MODE_BIND);
                ActivityUIHelper.toast("该QQ尚未绑定手机号，请绑定", this);
            }
        });
        setMode(MODE_PWD);
    }

    @OnClick({R.id.login_close_tv, R.id.login_pwd_tab_tv, R.id.login_code_tab_tv, R.id.login_register_tab_tv, R.id.login_code_bt,
            R.id.login_agreement_tv, R.id.login_forget_tv, R.id.login_qq_tv, R.id.login_sure_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_tv:
                onBackPressed();
                break;
            case R.id.login_pwd_tab_tv:
                setMode(MODE_PWD);
                break;
            case R.id.login_code_tab_tv:
                setMode(MODE_CODE);
                break;
            case R.id.login_register_tab_tv:
                setMode(MODE_REGISTER);
                break;
            case R.id.login_code_bt:
                sendCode();
                break;
            case R.id.login_agreement_tv:
                YongHuXieYiActivity.launch(this);
                break;
            case R.id.login_forget_tv:
                forgetPassword();
                break;
            case R.id.login_qq_tv:
                qqLogin();
                break;
            case R.id.login_sure_bt:
                submit();
                break;
        }
    }

    /** Shows the fields of one mode: the code row for code login, register and bind, the password row for the others. */
    private void setMode(int mode) {
        this.mode = mode;
        int selected = 0xFFF35D14;
        int normal = 0xFF666666;
        pwdTabTv.setTextColor(mode == MODE_PWD ? selected : normal);
        codeTabTv.setTextColor(mode == MODE_CODE ? selected : normal);
        registerTabTv.setTextColor(mode == MODE_REGISTER ? selected : normal);
        codeLinear.setVisibility(mode == MODE_PWD ? View.GONE : View.VISIBLE);
        pwdLinear.setVisibility(mode == MODE_PWD || mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        agreeLinear.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        forgetTv.setVisibility(mode == MODE_PWD ? View.VISIBLE : View.GONE);
        qqLinear.setVisibility(mode == MODE_BIND ? View.GONE : View.VISIBLE);
        switch (mode) {
            case MODE_PWD:
                titleTv.setText("密码登录");
                sureBt.setText("登录");
                break;
            case MODE_CODE:
                titleTv.setText("验证码登录");
                sureBt.setText("登录");
                break;
            case MODE_REGISTER:
                titleTv.setText("注册");
                sureBt.setText("注册");
                break;
            default:
                titleTv.setText("绑定手机号");
                sureBt.setText("绑定");
                break;
        }
    }

    private void sendCode() {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !MyUtils.matchNumber(phone)) {
            ActivityUIHelper.toast("请输入正确的手机号", this);
        } else {
            MyUtils.getCode(phone, codeBt, this);
        }
    }

    private void submit() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();
        if (mode == MODE_PWD) {
            // The presenter checks for empty fields itself.
            presenter.login(phone, pwd);
            return;
        }
        if (TextUtils.isEmpty(phone) || !MyUtils.matchNumber(phone)) {
            ActivityUIHelper.toast("请输入正确的手机号", this);
            return;
        }
        if (TextUtils.isEmpty(code) || (mode == MODE_REGISTER && TextUtils.isEmpty(pwd))) {
            ActivityUIHelper.toast("请将信息填写完整！", this);
            return;
        }
        switch (mode) {
            case MODE_CODE:
                showLoading();
                sendRequest(CommonServiceFactory.getInstance().commonService().PhoneLogin(phone, code, Config.szImei, PORT_TYPE),
                        response -> loggedIn(response.data), this::requestFailed);
                break;
            case MODE_REGISTER:
                if (!agreeCb.isChecked()) {
                    ActivityUIHelper.toast("请先阅读并同意《用户协议》", this);
                    return;
                }
                showLoading();
                // A new account logs in with the password just chosen.
                sendRequest(CommonServiceFactory.getInstance().commonService().Register(phone, pwd, code, Config.szImei, USER_TYPE, PORT_TYPE),
                        response -> {
                            hideLoading();
                            ActivityUIHelper.toast(response.msg, this);
                            presenter.login(phone, pwd);
                        }, this::requestFailed);
                break;
            case MODE_BIND:
                showLoading();
                // Binding answers with the account's id; its full data comes from AccessToKen, as
                // in BaseUiListener.
                sendRequest(CommonServiceFactory.getInstance().commonService().authAccount(phone, code, openId, Config.szImei, PORT_TYPE),
                        response -> {
                            AuthBean bean = response.data;
                            sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen(Config.szImei, 1, bean.getUser_id() + ""),
                                    userResponse -> loggedIn(userResponse.data), this::requestFailed);
                        }, this::requestFailed);
                break;
        }
    }

    private void requestFailed(Throwable throwable) {
        hideLoading();
        if (throwable instanceof TaskException) {
            ActivityUIHelper.toast(((TaskException) throwable).getDesc(), this);
        } else {
            ActivityUIHelper.toast(throwable.getMessage(), this);
        }
    }

    private void qqLogin() {
        baseUiListener = new BaseUiListener(this, mTencent);
        mTencent.login(this, "all", baseUiListener);
    }

    /**
     * Stores the user the way BaseUiListener does, binds this device's push token to it and logs
     * in to IM; the screen closes when IM answers.
     */
    private void loggedIn(UserBean data) {
        SaveCommand.setUserBean(data);
        Config.user_id = data.getUser_id();
        Config.phone = data.getPhone();
        Config.userSig = data.getUserSig();
        Config.loginStatus = "true";
        SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
        map.put("loginStatus", "true");
        map.put("userId", data.getUser_id() + "");
        map.put("phone", data.getPhone() + "");
        map.put("userSig", data.getUserSig() + "");
        map.put("avatar", data.getAvatar() + "");
        map.put("userName", data.getUsername() + "");
        ShareUtil.SaveData(this, "user", map);
        Map<String, ?> token = ShareUtil.GetDataAll(this, "token");
        if (token != null && !TextUtils.isEmpty((String) token.get("token"))) {
            sendRequest(CommonServiceFactory.getInstance().commonService().upUserMessage(data.getUser_id() + "", (String) token.get("token"), Config.szImei),
                    response -> Log.i(TAG, response.msg), throwable -> Log.e(TAG, "upUserMessage: " + throwable.getMessage()));
        }
        // The IM id is the phone with "c" appended, as in BaseUiListener and WelcomeActivity.
        UserInfo.getInstance().setId(data.getPhone() + "c");
        UserInfo.getInstance().setUserSig(data.getUserSig());
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    @Override
    public void onBackPressed() {
        if (closeType == 1) {
            // Forced offline: the screens behind still show the old session, so the app starts
            // again from its launcher, logged out.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        sureBt.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        sureBt.setEnabled(true);
    }

    /** Password login (or login after registering) succeeded; LoginModelImpl left the user in SaveCommand. */
    @Override
    public void success() {
        loggedIn(SaveCommand.getUserBean());
    }

    /** LoginModelImpl has shown the server's reason; the password is asked for again. */
    @Override
    public void failed() {
        pwdEt.setText("");
        pwdEt.requestFocus();
    }

    @Override
    public void forgetPassword() {
        FindPwdActivity.launch(this);
    }

    @Override
    protected void onDestroy() {
        BaseUiListener.Listenter.setListenter(null);
        super.onDestroy();
    }

    /** IM login failed: the app login stands, chat waits for the next start. */
    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "IM login error : code " + i + " " + s);
        ActivityUIHelper.toast("登录成功，聊天暂不可用", this);
        finish();
    }

    /** As after WelcomeActivity's IM login: push and message listeners, anyone may add this user as a friend. */
    @Override
    public void onSuccess() {
        PushUtil.getInstance();
        MessageEvent.getInstance();
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "modifyProfile failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "modifyProfile succ");
            }
        });
        ActivityUIHelper.toast("登录成功", this);
        finish();
    }
}
