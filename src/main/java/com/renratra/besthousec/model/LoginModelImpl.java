package com.renratra.besthousec.model;

import android.util.Log;

import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.commponent.helper.ActivityUIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * LoginModel against the server: phone + password login and registration. The listeners carry no
 * details, so the server's refusal (or the network failure) is shown here as a toast, and a
 * logged-in user is handed on through SaveCommand for the screen to store.
 */
public class LoginModelImpl implements LoginModel {
    private static final String TAG = "LoginModelImpl";
    /** Register's type: an ordinary user. */
    private static final int USER_TYPE = 1;
    /** port_type sent by this Android client. */
    private static final int PORT_TYPE = 2;

    /**
     * @param code the phone number the account was registered with
     * @param psw  its password
     */
    @Override
    public void login(String code, String psw, LoginListener listener) {
        request(CommonServiceFactory.getInstance().commonService().UserPwdLogin(code, psw, Config.szImei, PORT_TYPE),
                response -> {
                    SaveCommand.setUserBean(response.data);
                    listener.loginSuccess();
                }, listener::loginFailed);
    }

    /**
     * Registers without an SMS code, so it succeeds only where the server asks for none; the
     * login screen sends the code itself.
     */
    @Override
    public void register(String phoneNumber, String psw, RegisterLister lister) {
        request(CommonServiceFactory.getInstance().commonService().Register(phoneNumber, psw, "", Config.szImei, USER_TYPE, PORT_TYPE),
                response -> {
                    ActivityUIHelper.toast(response.msg, HouseApplication.getContext());
                    lister.registerSuccess();
                }, lister::registerFailed);
    }

    /**
     * Runs the request off the main thread and answers on it: onSuccess for status "y", otherwise
     * the server's msg (or a network message) as a toast, then onFailed.
     */
    private <T> void request(Observable<TResponse<T>> observable, Consumer<TResponse<T>> onSuccess, Runnable onFailed) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        onSuccess.accept(response);
                    } else {
                        ActivityUIHelper.toast(response.msg, HouseApplication.getContext());
                        onFailed.run();
                    }
                }, throwable -> {
                    Log.e(TAG, "request failed", throwable);
                    ActivityUIHelper.toast("网络连接失败，请检查网络", HouseApplication.getContext());
                    onFailed.run();
                });
    }
}
