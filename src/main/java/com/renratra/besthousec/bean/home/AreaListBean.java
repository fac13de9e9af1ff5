package com.renratra.besthousec.bean.home;

import java.util.List;

/**
 * The areas of one level below area_id for the area filter (MapHouse/areaList).
 */
public class AreaListBean {
    private List<AreaBean> list;

    public List<AreaBean> getList() {
        return list;
    }

    /**
     * One area: its id, name and centre.
     */
    public static class AreaBean {
        private int id;
        private String area_name;
        private String lng;
        private String lat;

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
    }
}
