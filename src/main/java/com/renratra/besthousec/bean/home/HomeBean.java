/*
 * Holds the home page's picks. The new houses are shown by HomeTypeRv4Adapter and the second-hand
 * houses by SecondHouseJxAdapter. The headline is a single object, not a list.
 */
package com.renratra.besthousec.bean.home;

import java.util.List;

/**
 * The home page's picks (home/highQuality): quality new houses, quality second-hand houses and
 * the newest headline.
 */
public class HomeBean {
    private List<NewHouseBean> newHouse;
    private List<HouseBean> house;
    private NewsBean news;

    public List<NewHouseBean> getNewHouse() {
        return newHouse;
    }

    public List<HouseBean> getHouse() {
        return house;
    }

    public NewsBean getNews() {
        return news;
    }

    /**
     * A quality new house.
     */
    public static class NewHouseBean {
        private int id;
        private String title;
        /**
         * A path the adapters append to Config.imgUrl to build the image address.
         */
        private String photo;
        private String price;
        /**
         * HomeTypeRv4Adapter shows this with "㎡" added, and shows nothing when it is null.
         */
        private String houseArea;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getHouseArea() {
            return houseArea;
        }
    }

    /**
     * A quality second-hand house.
     */
    public static class HouseBean {
        private int id;
        private String title;
        private String photo;
        /**
         * SecondHouseJxAdapter hands this text to MyUtils.priceHanding with flag 2, while
         * NewHouseBean's price gets flag 1.
         */
        private String price;
        private String area;
        /**
         * Either of layout and area may be null; the adapter then shows only the other one.
         */
        private String layout;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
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
    }

    /**
     * The newest headline.
     */
    public static class NewsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
