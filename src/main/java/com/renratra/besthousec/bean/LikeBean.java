package com.renratra.besthousec.bean;

import java.util.List;

/**
 * One page of "guess what you like" houses (home/guessWhatYouLike). The same item shape serves
 * new houses, second-hand and rental houses and shops/offices; fields a kind lacks stay null.
 */
public class LikeBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One recommended house. price, area, layout and trait are display text; propertyTypeNumber is
     * the shop/office kind passed on to OfficeBuildingActivity.
     */
    public static class InfoBean {
        private int id;
        private String title;
        private String subtitle;
        private String photo;
        private String price;
        private String area;
        private String layout;
        private String propertyType;
        private int propertyTypeNumber;
        /** 1 new house, 2 for sale, 3 for rent: the detail type OfficeBuildingActivity opens. */
        private int houseTypeNumber;
        private String saleStatus;
        private String characteristic;
        private String trait;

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

        public int getPropertyTypeNumber() {
            return propertyTypeNumber;
        }

        public int getHouseTypeNumber() {
            return houseTypeNumber;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public String getTrait() {
            return trait;
        }
    }
}
