package com.renratra.besthousec.bean.home;

/**
 * One house of a "hot" list (BasicClass/hotInfo), new or second-hand alike. price and area are
 * raw numbers as text ("0" when unknown); trait is the tags joined by commas.
 */
public class HotHouseBean {
    private int id;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    private String area;
    private String layout;
    private String propertyType;
    private String saleStatus;
    private String trait;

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

    public String getLayout() {
        return layout;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getTrait() {
        return trait;
    }
}
