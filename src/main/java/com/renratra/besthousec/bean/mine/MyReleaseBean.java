package com.renratra.besthousec.bean.mine;

import java.util.List;

/**
 * One page of the houses the user released (myUser/myRelease).
 */
public class MyReleaseBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One released house. houseTypeNumber: 1 second-hand, 2 rental, 3 shop/office;
     * price is a whole number (0 when open); propertyTypeNumber and rentingType are passed on to
     * the detail screens.
     */
    public static class InfoBean {
        private int id;
        private String title;
        private String subtitle;
        private String photo;
        private int price;
        private String area;
        private String propertyType;
        private int houseTypeNumber;
        private int propertyTypeNumber;
        private int rentingType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getPhoto() {
            return photo;
        }

        public int getPrice() {
            return price;
        }

        public String getArea() {
            return area;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public int getHouseTypeNumber() {
            return houseTypeNumber;
        }

        public int getPropertyTypeNumber() {
            return propertyTypeNumber;
        }

        public int getRentingType() {
            return rentingType;
        }
    }
}
