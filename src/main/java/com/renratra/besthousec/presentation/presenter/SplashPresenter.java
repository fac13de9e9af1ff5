/*
 * Chooses the first screen: it asks the splash view whether a user is logged in, then routes to
 * home or to login.
 */
package com.renratra.besthousec.presentation.presenter;

import com.renratra.besthousec.presentation.viewfeatures.SplashView;

public class
SplashPresenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    SplashView view;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    public void start() {
        if (view.isUserLogin()) {
            view.navToHome();
        } else {
            view.navToLogin();
        }
    }

}
