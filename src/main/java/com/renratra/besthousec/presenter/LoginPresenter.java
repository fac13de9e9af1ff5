/*
 * Checks credentials, then passes login and registration to a LoginModelImpl and drives the
 * LoginView's loading indicator and result screens from the model's callbacks. A null or empty
 * username or password never reaches the model; a toast asks for both instead.
 */
package com.renratra.besthousec.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renratra.besthousec.model.LoginListener;
import com.renratra.besthousec.model.LoginModel;
import com.renratra.besthousec.model.LoginModelImpl;
import com.renratra.besthousec.model.RegisterLister;
import com.renratra.besthousec.view.LoginView;

public class LoginPresenter {

    private Context mContext;
    private LoginModel mLoginModel;
    private LoginView mLoginView;

    public LoginPresenter(Context mContext, LoginView mLoginView) {
        this.mContext = mContext;
        this.mLoginView = mLoginView;
        mLoginModel = new LoginModelImpl();
    }

    public void login(String userName, String passWord) {


        // If either field is null or empty the check fails, so the loading indicator appears only
        // when a request actually starts.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {

            mLoginView.showLoading();

            mLoginModel.login(userName, passWord, new LoginListener() {
                @Override
                public void loginSuccess() {
                    // The result is shown before the loading indicator is hidden, and both
                    // branches hide it, so loading ends whichever way the model calls back.
                    mLoginView.success();
                    mLoginView.hideLoading();
                }

                @Override
                public void loginFailed() {
                    mLoginView.failed();
                    mLoginView.hideLoading();
                }
            });

        } else {
            Toast.makeText(mContext, "请输入你的用户名与密码", Toast.LENGTH_SHORT).show();
        }
    }

    public void register(String userName, String passWord) {

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            mLoginView.showLoading();

            mLoginModel.register(userName, passWord, new RegisterLister() {
                @Override
                public void registerSuccess() {

                }

                @Override
                public void registerFailed() {

                }
            });
        } else {
            Toast.makeText(mContext, "请输入你的用户名与密码", Toast.LENGTH_SHORT).show();
        }
    }
}
