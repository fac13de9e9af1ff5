package com.renratra.besthousec.bean.home;

import com.rent.zona.commponent.popup.ConditionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The city's districts (assets city.json), each with its areas in sonArea. Entries of both
 * levels are AreaBean, so they can stand in the condition pickers' columns.
 */
public class AreaInfo {

    private List<AreaBean> data;

    public List<AreaBean> getData() {
        return data;
    }

    public void setData(List<AreaBean> data) {
        this.data = data;
    }

    /**
     * A district (shortname is its label in the area filter, area_name its full name) or, inside
     * sonArea, one of its areas. A district's sonArea starts with "不限", meaning the whole
     * district.
     */
    public static class AreaBean extends ConditionBean {
        private int id;
        private String area_name;
        private String shortname;
        private String lng;
        private String lat;
        private List<AreaBean> sonArea;

        public int getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getShortname() {
            return shortname;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public List<AreaBean> getSonArea() {
            return sonArea;
        }

        @Override
        public String getShowCondition() {
            return area_name;
        }

        /** The next picker column: this district's areas, refilled from sonArea on each call. */
        @Override
        public ArrayList<? super ConditionBean> getSubitems() {
            if (subitems == null) {
                subitems = new ArrayList<>();
            }
            subitems.clear();
            if (sonArea != null) {
                subitems.addAll(sonArea);
            }
            return subitems;
        }
    }

    /**
     * The districts worth choosing in a picker: drops "不限", districts without areas and
     * districts whose only area is "不限", and takes the leading "不限" off the areas of those
     * kept (in place, in the callers' lists).
     */
    public static List<AreaBean> removeInvalid(List<AreaBean> areaBeans) {
        if (areaBeans == null) return null;
        List<AreaBean> beans = new ArrayList<>();
        for (AreaBean item : areaBeans) {
            if ("不限".equals(item.area_name)) continue;
            if (item.sonArea == null || item.sonArea.size() < 2) continue;
            beans.add(item);
            if ("不限".equals(item.sonArea.get(0).area_name)) {
                item.sonArea.remove(0);
            }
        }
        return beans;
    }
}
