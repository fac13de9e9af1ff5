/*
 * Describes one search-result listing: ids, type, title, photo, property type, layout, area,
 * price, sale status, decoration, a count and trait tags. It moves through an Android Parcel by
 * way of writeToParcel, the Parcel constructor and CREATOR. The parcel order differs from the
 * order the fields are declared in. Only the pairing between writing and reading matters, so those
 * two methods must change together.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchListXf implements Parcelable {
    /**
     * houseType : 2
     * id : 5
     * village_id : 16
     * subtitle : null
     * propertyType : 住宅
     * layout : 4室2厅2卫
     * saleStatus : 期房
     * characteristic : null
     * houseArea : 1000~2000㎡
     * price : 2000元/㎡
     * renovate : 精装
     * commissionCount : 0
     * trait : []
     */

    private int houseType;
    private int id;
    private int village_id;
    private String photo;
    private String title;
    /**
     * The sample shows subtitle and characteristic as null. writeString and readString carry a
     * null through the parcel unchanged.
     */
    private String subtitle;
    private String propertyType;
    private String layout;
    private String saleStatus;
    private String characteristic;
    /**
     * Area and price are display text with units, as in the sample, not numbers, so a caller must
     * parse them before sorting or comparing.
     */
    private String houseArea;
    private String price;
    private String renovate;

    private int commissionCount;
    /**
     * The sample shows an empty array. An empty list comes back empty after a parcel round trip,
     * and a null list comes back null.
     */
    private List<String> trait;

    /**
     * The order is three ints (houseType, id, village_id), then nine strings: saleStatus, title,
     * propertyType, subtitle, renovate, price, photo, houseArea, layout. After that come
     * commissionCount as an int, characteristic as a string, and finally the trait list. Reading
     * any field at another position would put one field's value into another, or misread an int as
     * a string.
     */
    protected SearchListXf(Parcel in) {
        houseType = in.readInt();
        id = in.readInt();
        village_id = in.readInt();
        saleStatus = in.readString();
        title = in.readString();
        propertyType=in.readString();
        subtitle=in.readString();
        renovate=in.readString();
        price=in.readString();
        photo=in.readString();
        houseArea=in.readString();
        layout=in.readString();
        commissionCount=in.readInt();
        characteristic=in.readString();
        trait=in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(houseType);
        dest.writeInt(id);
        dest.writeInt(village_id);
        dest.writeString(saleStatus);
        dest.writeString(title);
        dest.writeString(propertyType);
        dest.writeString(subtitle);
        dest.writeString(renovate);
        dest.writeString(price);
        dest.writeString(photo);
        dest.writeString(houseArea);
        dest.writeString(layout);
        dest.writeInt(commissionCount);
        dest.writeString(characteristic);
        dest.writeStringList(trait);
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the protected
     * constructor. newArray supplies correctly typed arrays when lists of these objects are
     * unparceled.
     */
    public static final Creator<SearchListXf> CREATOR = new Creator<SearchListXf>() {
        @Override
        public SearchListXf createFromParcel(Parcel in) {
            return new SearchListXf(in);
        }

        @Override
        public SearchListXf[] newArray(int size) {
            return new SearchListXf[size];
        }
    };

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRenovate() {
        return renovate;
    }

    public void setRenovate(String renovate) {
        this.renovate = renovate;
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

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public int getCommissionCount() {
        return commissionCount;
    }

    public void setCommissionCount(int commissionCount) {
        this.commissionCount = commissionCount;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public List<String> getTrait() {
        return trait;
    }

    public void setTrait(List<String> trait) {
        this.trait = trait;
    }
}
