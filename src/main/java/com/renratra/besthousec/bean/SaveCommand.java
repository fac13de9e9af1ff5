/*
 * Keeps process-wide state in static fields: the current user, a list of financial types, area and
 * SbwInfo selections, and minimum and maximum price strings. Each getter returns the value last
 * set, or null before any set. Nothing is saved, so all values are lost when the process ends.
 */
package com.renratra.besthousec.bean;

import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.bean.mine.FinancialTypeBean;
import com.renratra.besthousec.bean.mine.UserBean;

import java.util.List;

public class SaveCommand {
    /**
     * Public, so callers may write it directly as well as through setUserBean; HouseApplication's
     * logout sets it to null, so readers must handle null afterwards.
     */
    public static UserBean userBean;
    public static List<FinancialTypeBean> financialTypeBeanArrayList;
    private static AreaInfo areaInfo;
    private static SbwInfo sbwInfo;
    private static String minPricePop;
    private static String maxPricePop;

    public static UserBean getUserBean() {
        return userBean;
    }

    public static void setUserBean(UserBean userBean) {
        SaveCommand.userBean = userBean;
    }

    public static List<FinancialTypeBean> getFinancialTypeBeanArrayList() {
        return financialTypeBeanArrayList;
    }

    public static void setFinancialTypeBeanArrayList(List<FinancialTypeBean> financialTypeBeanArrayList) {
        SaveCommand.financialTypeBeanArrayList = financialTypeBeanArrayList;
    }

    public static AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public static void setAreaInfo(AreaInfo areaInfo) {
        SaveCommand.areaInfo = areaInfo;
    }

    public static SbwInfo getSbwInfo() {
        return sbwInfo;
    }

    public static void setSbwInfo(SbwInfo sbwInfo) {
        SaveCommand.sbwInfo = sbwInfo;
    }

    public static String getMinPricePop() {
        return minPricePop;
    }

    public static void setMinPricePop(String minPricePop) {
        SaveCommand.minPricePop = minPricePop;
    }

    public static String getMaxPricePop() {
        return maxPricePop;
    }

    public static void setMaxPricePop(String maxPricePop) {
        SaveCommand.maxPricePop = maxPricePop;
    }

}
