package com.renratra.besthousec.bean.home;

/**
 * A text entry of the home page's service grid and whether it is the chosen one.
 */
public class HomeTypeRv3Bean {
    private String goodBuiness;
    private boolean flag;

    public HomeTypeRv3Bean(String goodBuiness, boolean flag) {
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
