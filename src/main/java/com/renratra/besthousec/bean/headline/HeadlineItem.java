/*
 * Holds one page of news items, each of which can be written to a Parcel and rebuilt from it so a
 * whole article can be handed to another screen.
 */
package com.renratra.besthousec.bean.headline;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of the news list (Contents/news).
 */
public class HeadlineItem {
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * One news article, passed to HeadLineDetailActivity in a Parcel. photo is a path relative to
     * Config.imgUrl; selected names the source.
     */
    public static class NewsBean implements Parcelable {
        private String title;
        private String content;
        private String photo;
        private String selected;
        private String time;

        /**
         * Reads in exactly the order writeToParcel writes: title, content, photo, selected, time.
         * A new field must be added at the same place in both, or every later field shifts.
         */
        protected NewsBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            photo = in.readString();
            selected = in.readString();
            time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(photo);
            dest.writeString(selected);
            dest.writeString(time);
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so no content flags.
            return 0;
        }

        /**
         * Android finds this static field by name to rebuild a NewsBean from a Parcel; newArray
         * serves arrays of them.
         */
        public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
            @Override
            public NewsBean createFromParcel(Parcel in) {
                return new NewsBean(in);
            }

            @Override
            public NewsBean[] newArray(int size) {
                return new NewsBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSelected() {
            return selected;
        }

        public String getTime() {
            return time;
        }
    }
}
