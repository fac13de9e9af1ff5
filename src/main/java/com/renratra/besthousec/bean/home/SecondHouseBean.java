/*
 * Plain holder for one row of a house list. It has no setters or logic and is only read through
 * its getters.
 */
package com.renratra.besthousec.bean.home;

import java.util.List;

/**
 * One second-hand, rental, shop or office house of a list (house/list, house/recommend).
 */
public class SecondHouseBean {
    private int id;
    private String title;
    private String subtitle;
    private String address;
    private String photo;
    /**
     * price and area are held as strings, so any unit or wording comes with the value and nothing
     * here converts it.
     */
    private String price;
    private String area;
    private String layout;
    private String propertyType;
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

    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getArea() {
        return area;
    }

    public String getLayout() {
        return layout;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public List<String> getTrait() {
        return trait;
    }
}
