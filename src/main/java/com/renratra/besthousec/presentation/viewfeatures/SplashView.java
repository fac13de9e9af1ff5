/*
 * Answers the login check and performs the two navigations that SplashPresenter chooses between.
 */
package com.renratra.besthousec.presentation.viewfeatures;

public interface SplashView extends MvpView {

    boolean isUserLogin();

    void navToHome();

    void navToLogin();
}
