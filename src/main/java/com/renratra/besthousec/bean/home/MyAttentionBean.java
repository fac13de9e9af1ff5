package com.renratra.besthousec.bean.home;

/**
 * One followed house (myUser/myFollowHouse). houseTypeNumber: 0 new house, 1 second-hand,
 * 2 rental, 3-5 shop, office, apartment; houseType names it and propertyType is the use (住宅, 别墅,
 * 写字楼...).
 */
public class MyAttentionBean {
    private int id;
    private String title;
    private String photo;
    private String price;
    private int houseTypeNumber;
    private String houseType;
    private String propertyType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public int getHouseTypeNumber() {
        return houseTypeNumber;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getPropertyType() {
        return propertyType;
    }
}
