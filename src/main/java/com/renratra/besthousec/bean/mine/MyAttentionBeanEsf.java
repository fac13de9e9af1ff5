/*
 * Read-only holder for one followed second-hand house, filled from outside and read through
 * getters.
 */
package com.renratra.besthousec.bean.mine;

import java.util.List;

/**
 * One followed second-hand house (myUser/followHouse). price is display text ("售价待定" when unknown).
 */
public class MyAttentionBeanEsf {
    private int id;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    /**
     * houseArea is text, like price, and nothing here parses it.
     */
    private String houseArea;
    private String layout;
    /**
     * trait keeps each tag as a separate string and stays null unless it is filled.
     */
    private List<String> trait;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getLayout() {
        return layout;
    }

    public List<String> getTrait() {
        return trait;
    }
}
