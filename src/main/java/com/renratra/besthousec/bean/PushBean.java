/*
 * Plain holder for the fields of a received push: an images string and the int values push type,
 * push id, id and badge. Setters store values as given; the ints default to 0 and images to null
 * until set.
 */
package com.renratra.besthousec.bean;

/**
 * 功  能：推送接收
 */
public class PushBean {
    private String images;
    private int push_type;
    private int push_id;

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

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    /**
     * Declared after the accessors that use them; placement does not affect initialization.
     */
    private int id;
    private int badge;
}
