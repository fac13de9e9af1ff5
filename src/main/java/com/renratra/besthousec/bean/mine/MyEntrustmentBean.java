package com.renratra.besthousec.bean.mine;

import java.util.List;

/**
 * One page of the user's entrustments (PersonalInformation/entrustList).
 */
public class MyEntrustmentBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One entrustment: type 1 sell, 2 buy, 3 let, 4 rent (as the mine tab lists them); status 0
     * open, 1 cancelled.
     */
    public static class InfoBean {
        private int id;
        private int type;
        private int status;
        private String title;
        private String content;
        private String time;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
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
}
