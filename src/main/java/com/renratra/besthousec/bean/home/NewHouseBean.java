/*
 * One new-house development in a list; every value but id is kept as text, as received, and the
 * class has only getters.
 */
package com.renratra.besthousec.bean.home;

/**
 * One new-house development of a list (NewProperty/list).
 */
public class NewHouseBean {
    private int id;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    private String area;
    private String houseArea;
    private String propertyType;
    private String saleStatus;
    private String characteristic;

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

    public String getArea() {
        return area;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getCharacteristic() {
        return characteristic;
    }
}
