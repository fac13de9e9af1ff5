/*
 * A screen for resetting a forgotten password. The user enters a phone number, asks for an SMS
 * code, types the code and a new password, and submits. Clicks on back, the code button and the
 * submit button all go to one handler. That handler reads the three inputs first and then acts by
 * view id. A successful reset shows the server message and closes the screen; a failure shows the
 * error and keeps the form open.
 */
package com.renratra.besthousec.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.WelcomeSkipButton;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.utils.StatusBarUtil;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.number_et)
    EditText numberEt;
    @BindView(R.id.yzm_bt)
    WelcomeSkipButton yzmBt;
    @BindView(R.id.yzm_et)
    EditText yzmEt;
    @BindView(R.id.newPwd_editText)
    EditText newPwdEditText;
    @BindView(R.id.sure_bt)
    Button sureBt;
    /**
     * These hold the trimmed inputs, which are read again on every click.
     */
    private String numberString;
    private String codeString;
    private String newPwdString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        // The top margin is the status bar height plus 48dp. For example, a 72px status bar at
        // density 3 gives 72 + 144 = 216px.
        Toolbar toolbar=findViewById(R.id.toolbar);
        LinearLayout.LayoutParams toolbar_Params = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        toolbar_Params.setMargins(0, StatusBarUtil.getStatusBarHeight(this) + AdaptationUtil.dip2px(this,48),0,0);
        toolbar.setLayoutParams(toolbar_Params);

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FindPwdActivity.class));
    }

    @OnClick({R.id.back_frameLayout, R.id.yzm_bt, R.id.sure_bt})
    public void onViewClicked(View view) {
        // The three fields are read even for the back button, so the values are current for
        // whichever branch runs.
        numberString = numberEt.getText().toString().trim();
        codeString = yzmEt.getText().toString().trim();
        newPwdString = newPwdEditText.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back_frameLayout:
                finish();
                break;
            case R.id.yzm_bt:
                // Code request guard: an empty number or one that fails MyUtils.matchNumber shows
                // a toast. Otherwise MyUtils.getCode receives the number and the code button.
                if (TextUtils.isEmpty(numberString)||!MyUtils.matchNumber(numberString)){
                    ActivityUIHelper.toast("请输入正确的手机号",this);
                }else {
                    MyUtils.getCode(numberString,yzmBt,this);
                }
                break;
            case R.id.sure_bt:
                // The submit branch checks only that each field is non-empty. The phone format is
                // not checked again here.
                if (TextUtils.isEmpty(numberString)||TextUtils.isEmpty(codeString)||TextUtils.isEmpty(newPwdString)){
                    ActivityUIHelper.toast("请将信息填写完整！",this);
                }else {
                    // Passes the new password before the code, with 2 as the last argument.
                    sendRequest(CommonServiceFactory.getInstance().commonService().FindPwd(numberString,newPwdString,codeString,2),tResponse -> {
                        ActivityUIHelper.toast(tResponse.msg,this);
                        finish();
                    },throwable -> {
                        // Errors whose message names TaskException show their description. All
                        // other errors show the raw message.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                            ActivityUIHelper.toast(((TaskException) throwable).getDesc(), this);
                        } else {
                            ActivityUIHelper.toast(throwable.getMessage(), this);
                        }
                    });
                }
                break;
        }
    }
}
