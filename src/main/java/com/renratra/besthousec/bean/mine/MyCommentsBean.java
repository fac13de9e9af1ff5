/*
 * Wraps one page of comments as a list of InfoBean, each read only through getters.
 */
package com.renratra.besthousec.bean.mine;

import java.util.List;

/**
 * One page of the user's comments (myUser/myComments).
 */
public class MyCommentsBean {
    /**
     * info stays null unless it is filled, so a caller reading its size must handle null.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One comment and the house it is on.
     */
    public static class InfoBean {
        private int id;
        /**
         * house_id is the house the comment is on, separate from id, the comment's own id.
         */
        private int house_id;
        private String title;
        private String content;
        private String time;
        /**
         * A comment can have several images, held as strings; the list may be null.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public int getHouse_id() {
            return house_id;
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

        public List<String> getImages() {
            return images;
        }
    }
}
