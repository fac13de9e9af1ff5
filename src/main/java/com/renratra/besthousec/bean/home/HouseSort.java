package com.renratra.besthousec.bean.home;

import android.content.Context;

import java.util.List;

/**
 * A kind of listing ("二手房", "租房") with the property-type lists offered under it.
 * toString gives the name, which is what list adapters show.
 */
public class HouseSort {
    private String name;
    private List<HouseType> houseTypeList;

    /** context is not needed by the data; the screens build these with it. */
    public HouseSort(Context context, List<HouseType> houseTypeList, String name) {
        this.houseTypeList = houseTypeList;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<HouseType> getHouseTypeList() {
        return houseTypeList;
    }

    @Override
    public String toString() {
        return name;
    }
}
