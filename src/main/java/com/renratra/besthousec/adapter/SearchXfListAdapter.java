/*
 * Shows SearchListXf search results as single-line rows inflated from search_title_item, with each
 * row showing only the item's title text.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.SearchListXf;

/**
 * 小区搜索适配器
 */

public class SearchXfListAdapter extends BaseRecyclerViewAdapter<SearchListXf> {
    /**
     * Last holder created; binding does not read this field and uses the holder passed in.
     */
    private SearchListViewHolder homeViewHolder;

    public SearchXfListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.search_title_item, viewGroup,
                false);
        homeViewHolder = new SearchListViewHolder(v);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base-class binding runs first.
        super.onBindViewHolder(holder, position);
        SearchListViewHolder homeViewHolder = (SearchListViewHolder) holder;
        SearchListXf searchListXf = mList.get(position);
        // Null entries are skipped, so a reused row keeps its previous title.
        if (searchListXf != null) {
            String title = searchListXf.getTitle();
            homeViewHolder.search_title_tv.setText(title);
        }
    }

    class SearchListViewHolder extends BaseViewHolder {
        private TextView search_title_tv;

        public SearchListViewHolder(View itemView) {
            super(itemView);
            // The lookup happens once, when the holder is created, and every later bind reuses the
            // found view.
            this.search_title_tv = itemView.findViewById(R.id.search_title_tv);

        }
    }

}
