package com.renratra.besthousec.bean.home;

/**
 * A home-page service card: title, info line, privacy note (yingsi, may be empty) and the
 * address of its icon.
 */
public class HomeTypeRv2Bean {
    private String title;
    private String info;
    private String yingsi;
    private String thumb_img;

    public HomeTypeRv2Bean(String title, String info, String yingsi, String thumb_img) {
        this.title = title;
        this.info = info;
        this.yingsi = yingsi;
        this.thumb_img = thumb_img;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getYingsi() {
        return yingsi;
    }

    public String getThumb_img() {
        return thumb_img;
    }
}
