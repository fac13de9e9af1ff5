package com.renratra.besthousec.bean.mine;

/**
 * One uploaded image (img/upload, img/upload_images): img_id is what later requests send, f the
 * path relative to Config.imgUrl where it is served.
 */
public class ImageInfo {
    private String img_id;
    private String f;

    public String getImg_id() {
        return img_id;
    }

    public String getF() {
        return f;
    }
}
