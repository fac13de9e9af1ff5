/*
 * Represents one review: its text, time, author, avatar, counters and image list. It can be
 * written into an Android Parcel and rebuilt from one, so it can be passed between components. A
 * Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order with matching types. CREATOR is the hook the platform uses to reach
 * that constructor.
 */
package com.renratra.besthousec.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReviewListInfo implements Parcelable {
    /**
     * content : sxaaaaaaaaaaaaasssssssssssssssssssssssssssssssssssssssss
     * time : 1540957252
     * user : 我的
     * id : 5
     * commentNumber : 2
     * likesNumber : 1
     * give : 0
     * houseCommentCount : 123
     */

    private String content;
    private String time;
    private String user;
    private int id;
    private int commentNumber;
    private int likesNumber;
    private int give;
    private String avatar;
    private int houseCommentCount;
    private List<String> images;

    /**
     * Reads in exactly the order writeToParcel writes: three strings, four ints, the avatar
     * string, one int, then the image list. A new field must go at the same position in both
     * methods, or every later read lands on the wrong value.
     */
    protected ReviewListInfo(Parcel in) {
        content = in.readString();
        time = in.readString();
        user = in.readString();
        id = in.readInt();
        commentNumber = in.readInt();
        likesNumber = in.readInt();
        give = in.readInt();
        avatar = in.readString();
        houseCommentCount = in.readInt();
        // createStringArrayList rebuilds what writeStringList wrote. A null list comes back as
        // null, and an empty list comes back as an empty ArrayList.
        images = in.createStringArrayList();
    }

    /**
     * Parcelable needs this static field. createFromParcel delegates to the protected constructor,
     * and newArray lets the platform allocate typed arrays of this class.
     */
    public static final Creator<ReviewListInfo> CREATOR = new Creator<ReviewListInfo>() {
        @Override
        public ReviewListInfo createFromParcel(Parcel in) {
            return new ReviewListInfo(in);
        }

        @Override
        public ReviewListInfo[] newArray(int size) {
            return new ReviewListInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getHouseCommentCount() {
        return houseCommentCount;
    }

    public void setHouseCommentCount(int houseCommentCount) {
        this.houseCommentCount = houseCommentCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(user);
        dest.writeInt(id);
        dest.writeInt(commentNumber);
        dest.writeInt(likesNumber);
        dest.writeInt(give);
        dest.writeString(avatar);
        dest.writeInt(houseCommentCount);
        dest.writeStringList(images);
    }
}
