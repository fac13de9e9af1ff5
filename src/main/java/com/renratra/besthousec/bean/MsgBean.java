package com.renratra.besthousec.bean;

/**
 * A push message as kept on the device: id is the push record's id, mId the id of the house or
 * news it points to, push_type what it points to (1 new house, 2 and 3 second-hand or rental,
 * 4 new-house news), badge the unread count sent with it, read whether it was opened.
 */
public class MsgBean {
    private int id;
    private int mId;
    private String title;
    private String content;
    private String images;
    private int push_type;
    private int badge;
    private String dateTime;
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
