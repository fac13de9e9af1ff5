/*
 * Callback pair reporting whether a login attempt succeeded or failed.
 */
package com.renratra.besthousec.model;

public interface LoginListener {

    void loginSuccess();

    void loginFailed();
}
