/*
 * Holds a two-level list of areas, each with a name, coordinates, an id and child areas of the
 * same type. Each area is adapted to ConditionBean, so a condition popup can show its name and
 * list its children. removeInvalid filters the top level and also edits the kept items' child
 * lists in place.
 */
package com.renratra.besthousec.bean.home;

import com.rent.zona.commponent.popup.ConditionBean;

import java.util.ArrayList;
import java.util.List;

public class SbwInfo {


    private List<SbwBean> data;

    public List<SbwBean> getData() {
        return data;
    }

    public void setData(List<SbwBean> data) {
        this.data = data;
    }

    public static class SbwBean extends ConditionBean {

        /**
         * id : 2
         * area_name : 海淀
         * lng : 116.14
         * lat : 39.59
         * sonArea : [{"id":"2","area_name":"不限"},{"id":"6","area_name":"万柳"},{"id":"7","area_name":"圆明园"}]
         */


        private String area_name;
        private String lng;
        private String lat;
        private int id;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<SbwBean> getSonArea() {
            return sonArea;
        }

        public void setSonArea(List<SbwBean> sonArea) {
            this.sonArea = sonArea;
        }

        private List<SbwBean> sonArea;

        @Override
        public String getShowCondition() {
            return area_name;
        }

        /**
         * Creates the subitems list once, then clears it and refills it from sonArea on every
         * call, so it always mirrors the current children. sonArea must be non-null here, because
         * addAll needs a collection.
         */
        @Override
        public ArrayList<? super ConditionBean> getSubitems() {
            if (subitems == null) {
                subitems = new ArrayList<>();
            }
            subitems.clear();
            subitems.addAll(sonArea);
            return subitems;
        }
    }


    //移除数据：一级为不限，二级为空，二级只有一项；保留项去掉开头的二级不限
    public static List<SbwBean> removeInvalid(List<SbwBean> areaBeans) {
        // A null input gives null, not an empty list.
        if (areaBeans == null) return null;
        List<SbwBean> beans = new ArrayList<>();
        for (SbwBean item :
                areaBeans) {
            // area_name must be non-null for every item, since equals is called on it.
            if (item.area_name.equals("不限")) {
                continue;
            }
            if (item.getSonArea() == null) continue;
            // An area with zero or one child is dropped. For example, children [不限, 万柳] have size
            // 2, so the area is kept and its children become [万柳] in the next step.
            if (item.getSonArea().isEmpty() || item.getSonArea().size() == 1) continue;
            // The item is added before it is trimmed, and the trim changes the caller's own
            // object, so the input list sees the removal too. Only the first child is checked; a
            // "不限" entry further on stays.
            beans.add(item);
            if (item.getSonArea().get(0).area_name.equals("不限")) {
                item.getSonArea().remove(0);
            }
        }
        return beans;
    }
}
