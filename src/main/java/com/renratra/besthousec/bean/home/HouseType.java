package com.renratra.besthousec.bean.home;

import android.content.Context;

import java.util.List;

/**
 * The property types that can be asked for under one kind of listing ("住宅", "写字楼"...).
 */
public class HouseType {
    private List<String> list;

    /** context is not needed by the data; the screens build these with it. */
    public HouseType(Context context, List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
