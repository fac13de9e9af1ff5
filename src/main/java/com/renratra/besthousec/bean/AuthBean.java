package com.renratra.besthousec.bean;

/**
 * The account a QQ open id is linked to (myUser/auth and myUser/authAccount); user_id is then
 * sent to user/AccessTo to fetch the full user.
 */
public class AuthBean {
    private int user_id;

    public int getUser_id() {
        return user_id;
    }
}
