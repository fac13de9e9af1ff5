/*
 * Login and registration contract; each call reports its result through the listener passed in.
 */
package com.renratra.besthousec.model;

/**
 * 模型接口
 */

public interface LoginModel {

    public void login(String code, String psw, LoginListener listener);

    public void register(String phoneNumber, String psw, RegisterLister lister);

}
