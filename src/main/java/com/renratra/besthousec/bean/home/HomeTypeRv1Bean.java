package com.renratra.besthousec.bean.home;

/**
 * An entry of a category row (icon and title), thumb_img the icon's address.
 */
public class HomeTypeRv1Bean {
    private String title;
    private String thumb_img;

    public HomeTypeRv1Bean(String title, String thumb_img) {
        this.title = title;
        this.thumb_img = thumb_img;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_img() {
        return thumb_img;
    }
}
