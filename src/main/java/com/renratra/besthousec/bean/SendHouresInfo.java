/*
 * Carries a listing's summary fields as strings between Android components through Parcel. Each
 * field starts as "", and each setter turns null or empty input into "". The parcel constructor
 * reads the ten fields in the same order writeToParcel writes them; that order is the format, so
 * adding or moving a field means changing both in step.
 */
package com.renratra.besthousec.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SendHouresInfo implements Parcelable {
    private String building_id="";
    private String imgUrl="";
    private String name="";
    private String houseLayout="";
    private String houseArea="";
    private String proportion="";
    private String price="";
    //房屋类型
    private String type="";

    /**
     * Like the other fields, these two are written after type in the parcel and must keep that
     * place on both sides.
     */
    private String houseType="";
    private String rentingType="";

    public SendHouresInfo() {
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one ends up
        // stored as "".
        if (TextUtils.isEmpty(houseArea)){
            this.houseArea = "";
        }else{
            this.houseArea = houseArea;
        }
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        if (TextUtils.isEmpty(houseType)){
            this.houseType = "";
        }else{
            this.houseType = houseType;
        }
    }

    public String getRentingType() {
        return rentingType;
    }

    public void setRentingType(String rentingType) {
        if (TextUtils.isEmpty(rentingType)){
            this.rentingType = "";
        }else{
            this.rentingType = rentingType;
        }
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        if(TextUtils.isEmpty(building_id)) {
            this.building_id = "";
        }else{
            this.building_id = building_id;
        }
    }

    /**
     * Assigns the fields directly without the setters, so a null written into the parcel comes
     * back as null here.
     */
    protected SendHouresInfo(Parcel in) {

        building_id=in.readString();
        imgUrl=in.readString();
        name=in.readString();
        houseLayout=in.readString();
        houseArea=in.readString();
        proportion=in.readString();
        price=in.readString();
        type=in.readString();
        houseType=in.readString();
        rentingType=in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(building_id);
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeString(houseLayout);
        dest.writeString(houseArea);
        dest.writeString(proportion);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeString(houseType);
        dest.writeString(rentingType);

    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel uses the protected constructor,
     * and newArray gives Parcel readers a typed array of the requested size.
     */
    public static final Creator<SendHouresInfo> CREATOR = new Creator<SendHouresInfo>() {
        @Override
        public SendHouresInfo createFromParcel(Parcel in) {
            return new SendHouresInfo(in);
        }

        @Override
        public SendHouresInfo[] newArray(int size) {
            return new SendHouresInfo[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        if(TextUtils.isEmpty(imgUrl)) {
            this.imgUrl = "";
        }else{
            this.imgUrl = imgUrl;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if(TextUtils.isEmpty(name)) {
            this.name = "";
        }else{
            this.name = name;
        }
    }

    public String getHouseLayout() {
        return houseLayout;
    }

    public void setHouseLayout(String houseLayout) {
        if(TextUtils.isEmpty(houseLayout)) {
            this.houseLayout = "";
        }else{
            this.houseLayout = houseLayout;
        }
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        if(TextUtils.isEmpty(proportion)) {
            this.proportion = "";
        }else{
            this.proportion = proportion;
        }
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        if(TextUtils.isEmpty(price)) {
            this.price = "";
        }else{
            this.price = price;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        if(TextUtils.isEmpty(type)) {
            this.type = "";
        }else{
            this.type = type;
        }
    }
}
