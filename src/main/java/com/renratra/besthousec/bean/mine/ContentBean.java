/*
 * Read-only holder for one content page: id, title, body and time, exposed only through getters,
 * with no setters.
 */
package com.renratra.besthousec.bean.mine;

/**
 * One content page (Contents/contents).
 */
public class ContentBean {
    private int id;
    private String title;
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
