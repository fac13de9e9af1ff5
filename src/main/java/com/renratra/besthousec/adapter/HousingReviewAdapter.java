/*
 * Adapter base for lists of ReviewListInfo. It only passes the context, row layout id and data
 * list up to BaseRecycleAdapter and leaves the filling of each row to subclasses.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;

import com.renratra.besthousec.bean.home.ReviewListInfo;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;

import java.util.List;

public abstract class HousingReviewAdapter extends BaseRecycleAdapter<ReviewListInfo> {
    public HousingReviewAdapter(Context context, int layoutId, List<ReviewListInfo> data) {
        super(context, layoutId, data);
    }

    /**
     * The item arrives typed as Object, so an implementation must cast it to ReviewListInfo
     * itself.
     */
    @Override
    protected abstract void convert(BaseViewHolder holder, Object item, int position);
}
