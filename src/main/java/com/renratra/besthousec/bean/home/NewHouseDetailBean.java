/*
 * Holds a new-house development's detail, comments, building news and layouts, and carries all of
 * it between screens as one string. writeToParcel turns the object into JSON with Gson, and
 * CREATOR parses that string back into a new object. Because of this, no nested type except
 * DynamicBean needs Parcel code of its own. The JSON keys are the field names, so renaming a field
 * changes what is written and read in this Parcel path too.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * A new-house development opened in detail (NewProperty/buildingDetail): its data, comments,
 * building news and layouts.
 */
public class NewHouseDetailBean implements Parcelable {
    /**
     * Null until filled. After the Parcel round trip a null field stays null, because Gson by
     * default writes no key for it and so reads none back.
     */
    private HouseDetailBean houseDetail;
    private List<CommentBean> comment;
    private List<DynamicBean> dynamic;
    private List<HouseLayoutBean> houseLayout;

    /**
     * Passed whole to HouseInfoActivity: it travels in the Parcel as the JSON the server sent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written; the four instance fields
        // and everything nested in them go into the one string.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Zero: the Parcel holds only a string, no file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the bean from a Parcel.
     */
    public static final Creator<NewHouseDetailBean> CREATOR = new Creator<NewHouseDetailBean>() {
        @Override
        public NewHouseDetailBean createFromParcel(Parcel in) {
            // Must read exactly the one string writeToParcel wrote; the result is a new object
            // built by Gson, not the sender's instance.
            return new Gson().fromJson(in.readString(), NewHouseDetailBean.class);
        }

        @Override
        public NewHouseDetailBean[] newArray(int size) {
            return new NewHouseDetailBean[size];
        }
    };

    public HouseDetailBean getHouseDetail() {
        return houseDetail;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public List<HouseLayoutBean> getHouseLayout() {
        return houseLayout;
    }

    /**
     * The development itself. location is "lng,lat". houseFollowLike is true when the asking user follows it.
     */
    public static class HouseDetailBean {
        private int id;
        private String title;
        private String photo;
        private String price;
        private String propertyType;
        private String saleStatus;
        private String renovate;
        private String startTime;
        private String dealTime;
        private String detailAddres;
        private String tel;
        private String chatNumber;
        private String houseArea;
        private String innerArea;
        private String floor;
        private String areaCovered;
        private String volumetricRate;
        private String green;
        private String houseNumber;
        private String parkingProportion;
        private String propertyManagement;
        private String propertyCompany;
        private String developers;
        private String developersBrand;
        private String ofYears;
        private String housePoint;
        private String location;
        /**
         * A primitive, so it is false unless set, and it keeps its value through the JSON copy.
         */
        private boolean houseFollowLike;
        /**
         * trait is a list of text; image holds ImageBean objects.
         */
        private List<String> trait;
        private List<ImageBean> image;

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

        public String getPropertyType() {
            return propertyType;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public String getRenovate() {
            return renovate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getDetailAddres() {
            return detailAddres;
        }

        public String getTel() {
            return tel;
        }

        public String getChatNumber() {
            return chatNumber;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public String getInnerArea() {
            return innerArea;
        }

        public String getFloor() {
            return floor;
        }

        public String getAreaCovered() {
            return areaCovered;
        }

        public String getVolumetricRate() {
            return volumetricRate;
        }

        public String getGreen() {
            return green;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getParkingProportion() {
            return parkingProportion;
        }

        public String getPropertyManagement() {
            return propertyManagement;
        }

        public String getPropertyCompany() {
            return propertyCompany;
        }

        public String getDevelopers() {
            return developers;
        }

        public String getDevelopersBrand() {
            return developersBrand;
        }

        public String getOfYears() {
            return ofYears;
        }

        public String getHousePoint() {
            return housePoint;
        }

        public String getLocation() {
            return location;
        }

        public boolean isHouseFollowLike() {
            return houseFollowLike;
        }

        public List<String> getTrait() {
            return trait;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        /**
         * One photo of the development.
         */
        public static class ImageBean {
            /**
             * The only field, so each photo travels as one string through the JSON.
             */
            private String thumb_img;

            public String getThumb_img() {
                return thumb_img;
            }
        }
    }

    /**
     * A comment on the development.
     */
    public static class CommentBean {
        /**
         * CommentBean has no Parcel code and crosses screens only inside the outer bean's JSON;
         * images is a list of text.
         */
        private String user;
        private String avatar;
        private String content;
        private String time;
        private List<String> images;

        public String getUser() {
            return user;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public List<String> getImages() {
            return images;
        }
    }

    /**
     * One piece of building news, passed to BuildingNewsActivity in a Parcel.
     */
    public static class DynamicBean implements Parcelable {
        /**
         * Through the outer bean's Gson path this field name is also the JSON key, so renaming it
         * changes what is carried.
         */
        private String tile;
        private String time;
        private String content;
        private List<String> image;

        /**
         * Reads in the order writeToParcel writes: three strings, then the image list. This is
         * used when a DynamicBean travels on its own; inside the outer bean it goes through the
         * JSON instead.
         */
        protected DynamicBean(Parcel in) {
            tile = in.readString();
            time = in.readString();
            content = in.readString();
            image = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tile);
            dest.writeString(time);
            dest.writeString(content);
            // A null image list is written so that createStringArrayList reads it back as null.
            dest.writeStringList(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild a DynamicBean, or an array of them, from a Parcel, as when one is
         * handed to BuildingNewsActivity.
         */
        public static final Creator<DynamicBean> CREATOR = new Creator<DynamicBean>() {
            @Override
            public DynamicBean createFromParcel(Parcel in) {
                return new DynamicBean(in);
            }

            @Override
            public DynamicBean[] newArray(int size) {
                return new DynamicBean[size];
            }
        };

        public String getTile() {
            return tile;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }
    }

    /**
     * One layout on sale: title (tile), picture, area, description (remake), price and sale label.
     */
    public static class HouseLayoutBean {
        /**
         * Like CommentBean, this type has no Parcel code and crosses screens only as part of the
         * outer bean's JSON.
         */
        private String tile;
        private String image;
        private String area;
        private String remake;
        private String price;
        private String label;

        public String getTile() {
            return tile;
        }

        public String getImage() {
            return image;
        }

        public String getArea() {
            return area;
        }

        public String getRemake() {
            return remake;
        }

        public String getPrice() {
            return price;
        }

        public String getLabel() {
            return label;
        }
    }
}
