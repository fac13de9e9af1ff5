/*
 * Read-only holder for one reply, filled from outside and exposed only through getters.
 */
package com.renratra.besthousec.bean.home;

/**
 * A reply to a comment (houseComment/getTwoLevelComment).
 */
public class TwoLevelCommentInfo {
    private String user;
    /**
     * avatar and time are plain text; nothing here parses either.
     */
    private String avatar;
    private String content;
    private String time;

    public String getUser() {
        return user;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
