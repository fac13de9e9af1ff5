package com.renratra.besthousec.model;

/**
 * The IM identity of the signed-in user: the IM id (the phone with "c" appended) and the user sig
 * that serves as its password. Set by the login screens before LoginBusiness.loginIm.
 */
public class UserInfo {

    private static UserInfo ourInstance = new UserInfo();

    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return ourInstance;
    }

    private UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
