/*
 * One matched house that can be passed between screens in a Parcel. writeToParcel and the
 * protected Parcel constructor write and read the same eight fields in the same order, and CREATOR
 * lets Android rebuild the object.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One house matching an entrusted wish (house/matching).
 */
public class HouseMatchBean implements Parcelable {
    private int id;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    private String area;
    private String layout;
    private List<String> trait;

    /**
     * The order here must match writeToParcel exactly: id as an int, six strings, then the trait
     * list. A mismatch shifts every later field.
     */
    protected HouseMatchBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        photo = in.readString();
        price = in.readString();
        area = in.readString();
        layout = in.readString();
        trait = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(photo);
        dest.writeString(price);
        dest.writeString(area);
        dest.writeString(layout);
        // writeStringList also takes a null trait, which createStringArrayList reads back as null
        // rather than an empty list.
        dest.writeStringList(trait);
    }

    @Override
    public int describeContents() {
        // Zero: nothing here is a file descriptor.
        return 0;
    }

    public static final Creator<HouseMatchBean> CREATOR = new Creator<HouseMatchBean>() {
        @Override
        public HouseMatchBean createFromParcel(Parcel in) {
            return new HouseMatchBean(in);
        }

        @Override
        public HouseMatchBean[] newArray(int size) {
            return new HouseMatchBean[size];
        }
    };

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

    public List<String> getTrait() {
        return trait;
    }
}
