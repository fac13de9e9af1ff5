/*
 * Carries one search result between Android components. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in that same order. That constructor is the only one, and all other access is through
 * getters.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A second-hand or rental search result (home/search), passed through a Parcel.
 */
public class SearchListEzf implements Parcelable {
    private int id;
    private int houseType;
    private String title;
    private String subtitle;
    private String photo;
    private String price;
    private String houseArea;
    private String layout;
    private List<String> trait;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added, moved
     * or dropped on one side only, every later value is read from the wrong slot.
     */
    protected SearchListEzf(Parcel in) {
        id = in.readInt();
        houseType = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        photo = in.readString();
        price = in.readString();
        houseArea = in.readString();
        layout = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written, so trait can still be null after the round trip.
        trait = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(houseType);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(photo);
        dest.writeString(price);
        dest.writeString(houseArea);
        dest.writeString(layout);
        dest.writeStringList(trait);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Parcel looks this static field up by name to rebuild objects; newArray gives typed arrays of
     * the given size.
     */
    public static final Creator<SearchListEzf> CREATOR = new Creator<SearchListEzf>() {
        @Override
        public SearchListEzf createFromParcel(Parcel in) {
            return new SearchListEzf(in);
        }

        @Override
        public SearchListEzf[] newArray(int size) {
            return new SearchListEzf[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getHouseType() {
        return houseType;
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

    public String getHouseArea() {
        return houseArea;
    }

    public String getLayout() {
        return layout;
    }

    public List<String> getTrait() {
        return trait;
    }
}
