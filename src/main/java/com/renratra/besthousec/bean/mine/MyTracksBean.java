package com.renratra.besthousec.bean.mine;

import java.util.List;

/**
 * One page of the houses the user opened (myUser/browseRecords).
 */
public class MyTracksBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One opened house; trait is the tags joined by commas.
     */
    public static class InfoBean {
        private int id;
        private String title;
        private String address;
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

        public String getAddress() {
            return address;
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
}
