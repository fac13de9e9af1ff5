package com.renratra.besthousec.bean;

/**
 * One choosable tag in the filter popups (a room count, an orientation, a feature...):
 * its text and whether it is chosen.
 */
public class GoodBuinessBean {
    private String goodBuiness;
    private boolean flag;

    public GoodBuinessBean(String goodBuiness, boolean flag) {
        this.goodBuiness = goodBuiness;
        this.flag = flag;
    }

    public String getGoodBuiness() {
        return goodBuiness;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
