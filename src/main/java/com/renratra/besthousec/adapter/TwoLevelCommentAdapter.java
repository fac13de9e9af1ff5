/*
 * Narrows BaseRecycleAdapter from com.rent.zona.commponent.base to TwoLevelCommentInfo items and
 * leaves convert abstract, so each concrete subclass decides how a row's views are filled.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;

import com.renratra.besthousec.bean.home.TwoLevelCommentInfo;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;

import java.util.List;

public abstract class TwoLevelCommentAdapter extends BaseRecycleAdapter<TwoLevelCommentInfo> {
    public TwoLevelCommentAdapter(Context context, int mLayoutId,  List data) {
        super(context, mLayoutId,  data);
    }

    @Override
    protected abstract void convert(BaseViewHolder viewHolder, Object item, int position);
}
