package com.renratra.besthousec.bean.home;

/**
 * One residential compound found by name or address (house/housingList).
 */
public class VillageBean {
    private int id;
    private String title;
    private String address;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
