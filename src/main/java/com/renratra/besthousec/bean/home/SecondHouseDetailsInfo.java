/*
 * Holds the data for one second-hand house detail: the listing's own details, a block of type
 * codes and min/max string pairs for its village, a count, and a list of village entries, each set
 * and read through plain getters and setters. The outer class and the listing details implement
 * Parcelable, so an instance can be passed through a Parcel, but the outer parcel carries only
 * houseDetailInfo and villageInfoCount. VillageDataBean is only Serializable and VillageInfoBean
 * is neither, so those two parts are not carried when the object crosses a Parcel. Each Parcelable
 * here reads its fields back in the same order its writeToParcel writes them, because a Parcel
 * stores values by position, not by name.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SecondHouseDetailsInfo implements Parcelable{

    /**
     * Not written by writeToParcel, so after a Parcel round trip this field is null even if it was
     * set before.
     */
    private VillageDataBean villageData;
    /**
     * Nested Parcelable written first in writeToParcel, so the Parcel constructor must also read
     * it first.
     */
    private HouseDetailInfoBean houseDetailInfo;
    /**
     * Plain int kept apart from villageInfo; nothing in this class ties it to villageInfo.size(),
     * so the two can differ if they are set separately.
     */
    private int villageInfoCount;
    /**
     * Skipped by both parcel methods, like villageData; VillageInfoBean implements neither
     * Parcelable nor Serializable, so no Parcel write call in this class takes it.
     */
    private List<VillageInfoBean> villageInfo;

    /**
     * Rebuilds an instance from a Parcel in the order writeToParcel used, the nested listing and
     * then the count; villageData and villageInfo stay null.
     */
    protected SecondHouseDetailsInfo(Parcel in) {
        // readParcelable uses this class loader to resolve the class name that writeParcelable
        // stored ahead of the nested object's contents.
        houseDetailInfo = in.readParcelable(HouseDetailInfoBean.class.getClassLoader());
        villageInfoCount = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so
     * renaming it or changing its modifiers breaks reading the object back.
     */
    public static final Creator<SecondHouseDetailsInfo> CREATOR = new Creator<SecondHouseDetailsInfo>() {
        @Override
        public SecondHouseDetailsInfo createFromParcel(Parcel in) {
            return new SecondHouseDetailsInfo(in);
        }

        @Override
        public SecondHouseDetailsInfo[] newArray(int size) {
            // Returns an array of null slots for the framework to fill; for example, size 3 gives
            // three nulls.
            return new SecondHouseDetailsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the flattened contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here, the nested object and then the int, is a contract with the Parcel
        // constructor; any write added or moved here needs a read at the same position there. The
        // flags value i is passed unchanged to the nested object.
        parcel.writeParcelable(houseDetailInfo,i);
        parcel.writeInt(villageInfoCount);
    }

    public HouseDetailInfoBean getHouseDetailInfo() {
        return houseDetailInfo;
    }

    public void setHouseDetailInfo(HouseDetailInfoBean houseDetailInfo) {
        this.houseDetailInfo = houseDetailInfo;
    }

    public int getVillageInfoCount() {
        return villageInfoCount;
    }

    public void setVillageInfoCount(int villageInfoCount) {
        this.villageInfoCount = villageInfoCount;
    }

    public VillageDataBean getVillageData() {
        return villageData;
    }

    public void setVillageData(VillageDataBean villageData) {
        this.villageData = villageData;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show through this object.
     */
    public List<VillageInfoBean> getVillageInfo() {
        return villageInfo;
    }

    /**
     * Stores the caller's list reference as is and leaves villageInfoCount unchanged.
     */
    public void setVillageInfo(List<VillageInfoBean> villageInfo) {
        this.villageInfo = villageInfo;
    }

    /**
     * Implements Serializable rather than Parcelable and declares no serialVersionUID, so Java
     * serialization derives one from the class shape; adding or removing a field changes that
     * value and breaks reading back older serialized forms.
     */
    public static class VillageDataBean implements Serializable {
        /**
         * Int code that shares its name with HouseDetailInfoBean.houseSellType; nothing in this
         * file copies one into the other or defines what its values mean.
         */
        private int houseSellType;

        public int getHouseSellType() {
            return houseSellType;
        }

        public void setHouseSellType(int houseSellType) {
            this.houseSellType = houseSellType;
        }

        /**
         * House rental type
         */
        private int rentingType;

        public String getRenovate() {
            return renovate;
        }

        public void setRenovate(String renovate) {
            this.renovate = renovate;
        }

        private String renovate;

        private int houseType;
        /**
         * Same name and type as HouseDetailInfoBean.village_id, but the two fields are kept
         * separately and never synced here.
         */
        private int village_id;

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public int getVillage_id() {
            return village_id;
        }

        public void setVillage_id(int village_id) {
            this.village_id = village_id;
        }

        /**
         * Every area, stairs-rate and price bound is held as a String, so any numeric comparison
         * must parse it first; null or non-numeric text is not checked anywhere in this class.
         */
        private String layout;
        private String areaMin;
        private String areaMax;
        private String stairsRateMinMin;
        private String stairsRateMinMax;
        private String priceMin;
        private String priceMax;
        private String orientation;

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getAreaMin() {
            return areaMin;
        }

        public void setAreaMin(String areaMin) {
            this.areaMin = areaMin;
        }

        public String getAreaMax() {
            return areaMax;
        }

        public void setAreaMax(String areaMax) {
            this.areaMax = areaMax;
        }

        public String getStairsRateMinMin() {
            return stairsRateMinMin;
        }

        public void setStairsRateMinMin(String stairsRateMinMin) {
            this.stairsRateMinMin = stairsRateMinMin;
        }

        public int getRentingType() {
            return rentingType;
        }

        public void setRentingType(int rentingType) {
            this.rentingType = rentingType;
        }

        public String getStairsRateMinMax() {
            return stairsRateMinMax;
        }

        public void setStairsRateMinMax(String stairsRateMinMax) {
            this.stairsRateMinMax = stairsRateMinMax;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public void setPriceMin(String priceMin) {
            this.priceMin = priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public void setPriceMax(String priceMax) {
            this.priceMax = priceMax;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }
    }

    /**
     * Listing details that travel as one Parcelable: all forty-four fields are written and read
     * back in one fixed sequence, with three lists at the end.
     */
    public static class HouseDetailInfoBean implements Parcelable {
        private int id;
        private int village_id;

        public int getVillage_id() {
            return village_id;
        }

        public void setVillage_id(int village_id) {
            this.village_id = village_id;
        }

        /**
         * Declaration order differs from parcel order; only the sequence shared by writeToParcel
         * and the Parcel constructor matters for reading back.
         */
        private String villageTitle;
        private String admin_tel;
        private int propertyTypeNumber;
        private String leaseRequirement;
        private String leaseSex;
        private String name;
        private String contactNumber;
        private String brandTitle;
        private String teamType;
        private String title;
        private String subtitle;
        private String commission;
        private String tel;
        private String chatNumber;
        private String price;
        private int houseSellType;

        public int getHouseSellType() {
            return houseSellType;
        }

        public void setHouseSellType(int houseSellType) {
            this.houseSellType = houseSellType;
        }

        private String unit_price;
        private String layout;
        private String renovate;
        private String area;
        private String innerArea;
        private String orientation;
        private String stairsRate;
        /**
         * A String here but an int in VillageDataBean, so a value cannot be copied between the two
         * without conversion.
         */
        private String houseType;
        private String village;
        private String houseNumber;
        private String content;
        private String number;
        /**
         * Travels through a Parcel as a single byte, 1 for true and 0 for false.
         */
        private boolean houseFollowLike;
        private String doorNumber;
        private int commissionBargaining;
        private String address;
        private String location;
        private int resources;
        private String paymentMethod;
        private int rentingType;
        private String customerHotline;
        private String username;
        private String photo;
        /**
         * The three lists are parceled last: trait as a string list, and houseMatching and image
         * as typed lists rebuilt through their element CREATORs.
         */
        private List<String> trait;
        private List<HouseMatchingBean> houseMatching;
        private List<ImageBean> image;

        /**
         * Reads each field at the exact position writeToParcel wrote it. Reading out of order
         * shifts every later value: swapping the title and subtitle reads gives each field the
         * other's text, and swapping a string read with an int read misreads everything after it.
         */
        protected HouseDetailInfoBean(Parcel in) {
            id = in.readInt();
            village_id = in.readInt();
            propertyTypeNumber = in.readInt();
            villageTitle = in.readString();
            leaseRequirement = in.readString();
            leaseSex = in.readString();
            contactNumber = in.readString();
            brandTitle = in.readString();
            teamType = in.readString();
            name = in.readString();
            title = in.readString();
            subtitle = in.readString();
            commission = in.readString();
            admin_tel = in.readString();
            tel = in.readString();
            chatNumber = in.readString();
            price = in.readString();
            houseSellType = in.readInt();
            unit_price = in.readString();
            layout = in.readString();
            renovate = in.readString();
            area = in.readString();
            innerArea = in.readString();
            orientation = in.readString();
            stairsRate = in.readString();
            houseType = in.readString();
            village = in.readString();
            houseNumber = in.readString();
            content = in.readString();
            number = in.readString();
            // Any nonzero byte counts as true; writeToParcel only writes 1 or 0, so true goes out
            // as 1 and comes back as true.
            houseFollowLike = in.readByte() != 0;
            doorNumber = in.readString();
            commissionBargaining = in.readInt();
            address = in.readString();
            location = in.readString();
            resources = in.readInt();
            paymentMethod = in.readString();
            rentingType = in.readInt();
            // Builds a new ArrayList from the written strings; a list written as null comes back
            // as null rather than empty, so callers of getTrait must allow for null.
            trait = in.createStringArrayList();
            customerHotline = in.readString();
            username = in.readString();
            photo = in.readString();
            // Each element is rebuilt through the given CREATOR because writeTypedList stores no
            // class names; a null list written there reads back as null here.
            houseMatching = in.createTypedArrayList(HouseMatchingBean.CREATOR);
            image = in.createTypedArrayList(ImageBean.CREATOR);
        }

        /**
         * Used when the outer class calls readParcelable on this type; it must stay public, static
         * and named CREATOR.
         */
        public static final Creator<HouseDetailInfoBean> CREATOR = new Creator<HouseDetailInfoBean>() {
            @Override
            public HouseDetailInfoBean createFromParcel(Parcel in) {
                return new HouseDetailInfoBean(in);
            }

            @Override
            public HouseDetailInfoBean[] newArray(int size) {
                return new HouseDetailInfoBean[size];
            }
        };

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVillageTitle() {
            return villageTitle;
        }

        public void setVillageTitle(String villageTitle) {
            this.villageTitle = villageTitle;
        }

        public String getAdmin_tel() {
            return admin_tel;
        }

        public void setAdmin_tel(String admin_tel) {
            this.admin_tel = admin_tel;
        }

        public int getPropertyTypeNumber() {
            return propertyTypeNumber;
        }

        public void setPropertyTypeNumber(int propertyTypeNumber) {
            this.propertyTypeNumber = propertyTypeNumber;
        }

        public String getLeaseRequirement() {
            return leaseRequirement;
        }

        public void setLeaseRequirement(String leaseRequirement) {
            this.leaseRequirement = leaseRequirement;
        }

        public String getLeaseSex() {
            return leaseSex;
        }

        public void setLeaseSex(String leaseSex) {
            this.leaseSex = leaseSex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getBrandTitle() {
            return brandTitle;
        }

        public void setBrandTitle(String brandTitle) {
            this.brandTitle = brandTitle;
        }

        public String getTeamType() {
            return teamType;
        }

        public void setTeamType(String teamType) {
            this.teamType = teamType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getChatNumber() {
            return chatNumber;
        }

        public void setChatNumber(String chatNumber) {
            this.chatNumber = chatNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getRenovate() {
            return renovate;
        }

        public void setRenovate(String renovate) {
            this.renovate = renovate;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getInnerArea() {
            return innerArea;
        }

        public void setInnerArea(String innerArea) {
            this.innerArea = innerArea;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getStairsRate() {
            return stairsRate;
        }

        public void setStairsRate(String stairsRate) {
            this.stairsRate = stairsRate;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isHouseFollowLike() {
            return houseFollowLike;
        }

        public void setHouseFollowLike(boolean houseFollowLike) {
            this.houseFollowLike = houseFollowLike;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public int getCommissionBargaining() {
            return commissionBargaining;
        }

        public void setCommissionBargaining(int commissionBargaining) {
            this.commissionBargaining = commissionBargaining;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getResources() {
            return resources;
        }

        public void setResources(int resources) {
            this.resources = resources;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getRentingType() {
            return rentingType;
        }

        public void setRentingType(int rentingType) {
            this.rentingType = rentingType;
        }

        /**
         * Returns the stored list directly, so a caller that edits it also edits this object's
         * parceled contents.
         */
        public List<HouseMatchingBean> getHouseMatching() {
            return houseMatching;
        }

        public void setHouseMatching(List<HouseMatchingBean> houseMatching) {
            this.houseMatching = houseMatching;
        }

        public List<String> getTrait() {
            return trait;
        }

        public void setTrait(List<String> trait) {
            this.trait = trait;
        }

        /**
         * Returns the stored image list itself; later writeToParcel calls write whatever the
         * caller left in it.
         */
        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public String getCustomerHotline() {
            return customerHotline;
        }

        public void setCustomerHotline(String customerHotline) {
            this.customerHotline = customerHotline;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so the contents mask is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes primitives, strings, one flag byte and three lists in the sequence the Parcel
            // constructor mirrors; a new field must be added at the same position on both sides or
            // every later read shifts.
            dest.writeInt(id);
            dest.writeInt(village_id);
            dest.writeInt(propertyTypeNumber);
            dest.writeString(villageTitle);
            dest.writeString(leaseRequirement);
            dest.writeString(leaseSex);
            dest.writeString(contactNumber);
            dest.writeString(brandTitle);
            dest.writeString(teamType);
            dest.writeString(name);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(commission);
            dest.writeString(admin_tel);
            dest.writeString(tel);
            dest.writeString(chatNumber);
            dest.writeString(price);
            dest.writeInt(houseSellType);
            dest.writeString(unit_price);
            dest.writeString(layout);
            dest.writeString(renovate);
            dest.writeString(area);
            dest.writeString(innerArea);
            dest.writeString(orientation);
            dest.writeString(stairsRate);
            dest.writeString(houseType);
            dest.writeString(village);
            dest.writeString(houseNumber);
            dest.writeString(content);
            dest.writeString(number);
            // Encodes the flag as 1 or 0 so that the constructor's != 0 check restores it.
            dest.writeByte((byte) (houseFollowLike ? 1 : 0));
            dest.writeString(doorNumber);
            dest.writeInt(commissionBargaining);
            dest.writeString(address);
            dest.writeString(location);
            dest.writeInt(resources);
            dest.writeString(paymentMethod);
            dest.writeInt(rentingType);
            // A null trait is written so that createStringArrayList returns null for it on the
            // read side.
            dest.writeStringList(trait);
            dest.writeString(customerHotline);
            dest.writeString(username);
            dest.writeString(photo);
            // writeTypedList calls each element's own writeToParcel without storing its class,
            // which is why the reader passes HouseMatchingBean.CREATOR and ImageBean.CREATOR
            // explicitly.
            dest.writeTypedList(houseMatching);
            dest.writeTypedList(image);
        }

        /**
         * Parceled as title and then _id; its constructor reads them back in that order.
         */
        public static class HouseMatchingBean implements Parcelable {
            private String title;
            private int _id;

            /**
             * Reads the string before the int, matching writeToParcel below; swapping either side
             * misreads both values.
             */
            protected HouseMatchingBean(Parcel in) {
                title = in.readString();
                _id = in.readInt();
            }

            public static final Creator<HouseMatchingBean> CREATOR = new Creator<HouseMatchingBean>() {
                @Override
                public HouseMatchingBean createFromParcel(Parcel in) {
                    return new HouseMatchingBean(in);
                }

                @Override
                public HouseMatchingBean[] newArray(int size) {
                    return new HouseMatchingBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The string must come before the int to match the Parcel constructor above.
                parcel.writeString(title);
                parcel.writeInt(_id);
            }
        }

        /**
         * Parceled as thumb_img and then img_id, the order its constructor reads them in.
         */
        public static class ImageBean implements Parcelable {
            private String thumb_img;
            private int img_id;

            /**
             * Reads the string and then the int, mirroring writeToParcel at the end of this class.
             */
            protected ImageBean(Parcel in) {
                thumb_img = in.readString();
                img_id = in.readInt();
            }

            public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                @Override
                public ImageBean createFromParcel(Parcel in) {
                    return new ImageBean(in);
                }

                @Override
                public ImageBean[] newArray(int size) {
                    return new ImageBean[size];
                }
            };

            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }

            public int getImg_id() {
                return img_id;
            }

            public void setImg_id(int img_id) {
                this.img_id = img_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Written in the same string-then-int order that the ImageBean constructor
                // expects.
                parcel.writeString(thumb_img);
                parcel.writeInt(img_id);
            }
        }
    }

    /**
     * Plain holder with no Parcelable or Serializable support, so a list of these is never carried
     * through the outer Parcel; id is an int, while price, unit_price, area and layout are
     * strings.
     */
    public static class VillageInfoBean {
        private int id;
        private String title;
        private String unit_price;
        private String price;
        private String photo;
        private String area;
        private String layout;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }
    }
}
