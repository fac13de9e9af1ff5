package com.rent.zona.commponent.popup;

import java.util.ArrayList;

/**
 * One entry of a condition chooser. getShowCondition is the label shown in its column and
 * getSubitems the entries of the next column once this one is chosen (null or empty: a leaf).
 */
public abstract class ConditionBean {

    protected ArrayList<? super ConditionBean> subitems;

    public abstract String getShowCondition();

    public ArrayList<? super ConditionBean> getSubitems() {
        return subitems;
    }

    public void setSubitems(ArrayList<? super ConditionBean> subitems) {
        this.subitems = subitems;
    }
}
