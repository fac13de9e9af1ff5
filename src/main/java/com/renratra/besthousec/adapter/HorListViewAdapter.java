/*
 * Abstract adapter base over a list of SecondHouseDetailsInfo.VillageInfoBean items, passing
 * context, row layout and data up to BaseRecycleAdapter.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;

import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;

import java.util.List;

public abstract class HorListViewAdapter extends BaseRecycleAdapter<SecondHouseDetailsInfo.VillageInfoBean> {
    public HorListViewAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    /**
     * Declared abstract with an Object item, so each subclass fills a row and casts o itself.
     */
    @Override
    public abstract void convert(BaseViewHolder holder, Object o, int position);
}
