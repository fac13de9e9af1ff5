package com.renratra.besthousec.bean;

/**
 * One pushed message of the user (User/userPushRecord). push_type says what it points at: 1 a
 * new house, 2 a second-hand house, 3 a rental house; house_id is that house. user_push_msg_recode_status
 * is 0 while unread.
 */
public class PushMsg {
    private int id;
    private int push_id;
    private int push_type;
    private int house_id;
    private String title;
    private String images;
    private String time;
    private int user_push_msg_recode_status;

    public int getId() {
        return id;
    }

    public int getPush_id() {
        return push_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getTime() {
        return time;
    }

    public int getUser_push_msg_recode_status() {
        return user_push_msg_recode_status;
    }
}
