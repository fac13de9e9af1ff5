/*
 * Extends the map search point result with a selection flag, false until setSel is called.
 */
package com.renratra.besthousec.bean;

import com.baidu.mapapi.search.core.PoiInfo;

public class MyPoiInfo extends PoiInfo {

    /**
     * 是否选中
     */
    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

}
