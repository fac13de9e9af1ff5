package com.renratra.besthousec.view;

import android.app.Activity;

/**
 * The 类型 filter of the renovation list: one choice of the kind of renovation provider, 品牌企业
 * or 施工队 (the types a renovation release offers), reported through SelectPrice ("" for none).
 * Works as {@link ZhuangXiuPop}.
 */
public class ZxTypePop extends ZhuangXiuPop {

    public interface SelectPrice {
        void SelectPrice(String checkinfo);
    }

    /** checked is the type chosen last time ("" or null for none). */
    public ZxTypePop(Activity activity, SelectPrice selectPrice, String checked) {
        super(activity, selectPrice::SelectPrice, checked, "类型", "品牌企业", "施工队");
    }
}
