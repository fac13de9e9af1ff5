package com.renratra.besthousec.bean.mine;

/**
 * The logged-in user. userSig signs the IM login; name, id_card_no and the two card photos
 * (paths relative to Config.imgUrl) are set by certification.
 */
public class UserBean {
    private int user_id;
    private String phone;
    private String username;
    private String avatar;
    private String sex;
    private String userSig;
    private String name;
    private String id_card_no;
    private String frontOfIdentityCard;
    private String sideOfIdentityCard;

    public int getUser_id() {
        return user_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getName() {
        return name;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public String getFrontOfIdentityCard() {
        return frontOfIdentityCard;
    }

    public String getSideOfIdentityCard() {
        return sideOfIdentityCard;
    }
}
