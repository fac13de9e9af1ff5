/*
 * Lets the signed-in user change their password. The confirm button trims the old, new and
 * confirmation fields and rejects the input if any is empty. The new password must exactly equal
 * the confirmation. Then upPassword is called with the global user id, the phone from the saved
 * user record, the new password and the old password. On success the server's message is shown and
 * the screen closes. The find-password link opens the recovery screen instead.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.login.FindPwdActivity;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.oldPwd_et)
    EditText oldPwdEt;
    @BindView(R.id.newPwd_et)
    EditText newPwdEt;
    @BindView(R.id.confirmPwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.findPwd_tv)
    TextView findPwdTv;
    @BindView(R.id.changePwd_sure_bt)
    Button changePwdSureBt;
    /**
     * These hold the trimmed input from the latest confirm click; each click overwrites them
     * before they are checked.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        // The title bar is found directly rather than bound, so it is usable only after
        // setContentView.
        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("修改密码");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }


    /**
     * One handler serves both clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.changePwd_sure_bt, R.id.findPwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePwd_sure_bt:
                oldPwd = oldPwdEt.getText().toString().trim();
                newPwd = newPwdEt.getText().toString().trim();
                confirmPwd = confirmPwdEt.getText().toString().trim();
                // Because of the trim, a field holding only spaces counts as empty and blocks the
                // request.
                if (TextUtils.isEmpty(oldPwd)
                        || TextUtils.isEmpty(newPwd)
                        || TextUtils.isEmpty(confirmPwd)) {
                    getActivityHelper().toast("请将信息填写完整！", this);
                    return;
                } else {
                    // The comparison runs on trimmed, case-sensitive text, so "abc1" and "abc1 "
                    // count as a match, while "abc1" and "ABC1" do not.
                    if (!newPwd.equals(confirmPwd)) {
                        getActivityHelper().toast("两次密码输入不一样，请重新输入！", this);
                        return;
                    }
                    // If no user record is saved, the click does nothing: no request and no
                    // message.
                    UserBean userBean = SaveCommand.getUserBean();
                    if (userBean != null){
                        // Note the argument order: user id, phone, the new password, then the old
                        // one.
                        sendRequest(CommonServiceFactory.getInstance().commonService()
                                        .upPassword(Config.user_id,userBean.getPhone(),newPwd,oldPwd),
                                response -> {
                                    // The server's own message is shown on success before the
                                    // screen closes.
                                    getActivityHelper().toast(response.msg, this);
                                    finish();
                                }, (Throwable throwable) -> {
                                    // Errors whose message mentions TaskException show that
                                    // exception's description; all other errors show their raw
                                    // message.
                                    if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException"))
                                        getActivityHelper().toast(((TaskException) throwable).getDesc(), this);
                                    else
                                        getActivityHelper().toast(throwable.getMessage(), this);
                                });
                    }
                }
                break;
            case R.id.findPwd_tv:
                // The recovery screen opens on top, and this screen stays beneath it.
                FindPwdActivity.launch(this);
                break;
        }
    }
}
