/*
 * Holds two lists of VillageBean, hot and list, readable only through getters; nothing here
 * assigns them.
 */
package com.renratra.besthousec.bean.home;

import java.util.ArrayList;

public class VillageData {
    private ArrayList<VillageBean> hot;
    private ArrayList<VillageBean> list;

    public ArrayList<VillageBean> getHot() {
        return hot;
    }

    public ArrayList<VillageBean> getList() {
        return list;
    }
}
