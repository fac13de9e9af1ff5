/*
 * Callbacks a login screen implements for loading, results and password recovery.
 */
package com.renratra.besthousec.view;

public interface LoginView {
    void showLoading();

    void hideLoading();

    void success();

    void failed();

    void  forgetPassword();
}
