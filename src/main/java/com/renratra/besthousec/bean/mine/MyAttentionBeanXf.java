/*
 * Read-only holder for one followed new house, filled from outside and read only through getters.
 */
package com.renratra.besthousec.bean.mine;

/**
 * One followed new house (myUser/followHouse). price is display text ("售价待定" when unknown).
 */
public class MyAttentionBeanXf {
    private int id;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    private String houseArea;
    /**
     * Unlike the second-hand and rental beans, this one carries propertyType and saleStatus where
     * they have layout and trait.
     */
    private String propertyType;
    private String saleStatus;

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

    public String getPropertyType() {
        return propertyType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }
}
