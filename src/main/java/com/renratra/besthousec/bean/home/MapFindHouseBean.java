package com.renratra.besthousec.bean.home;

/**
 * One area on the map (MapHouse/area) with its centre and how many houses it holds.
 */
public class MapFindHouseBean {
    private int id;
    private String area_name;
    private String lng;
    private String lat;
    private int count;

    public int getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public int getCount() {
        return count;
    }
}
