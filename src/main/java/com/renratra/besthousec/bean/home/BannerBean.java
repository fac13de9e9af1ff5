/*
 * Holds one banner entry as plain strings: an image, a link target, a name and a start and end
 * time. Nothing is checked or parsed, and the getters and setters only read and write the matching
 * field.
 */
package com.renratra.besthousec.bean.home;

public class BannerBean {

    /**
     * adv_href : http://www.baidu.com
     * adv_name : banner4
     * start_time : 1466523586
     * end_time : 1467523586
     */


    private String image;
    private String adv_href;
    private String adv_name;
    /**
     * Start and end times stay as text, so a caller that compares them against a clock must parse
     * them first. The sample values above contain digits only.
     */
    private String start_time;
    private String end_time;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdv_href() {
        return adv_href;
    }

    public void setAdv_href(String adv_href) {
        this.adv_href = adv_href;
    }

    public String getAdv_name() {
        return adv_name;
    }

    public void setAdv_name(String adv_name) {
        this.adv_name = adv_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
