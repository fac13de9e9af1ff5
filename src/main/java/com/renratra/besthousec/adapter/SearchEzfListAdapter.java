/*
 * Shows SearchListEzf search results as single-line rows. Each row is inflated from
 * search_title_item and displays only the item's title.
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
import com.renratra.besthousec.bean.home.SearchListEzf;

/**
 * 出租房适配器
 */

public class SearchEzfListAdapter extends BaseRecyclerViewAdapter<SearchListEzf> {
    /**
     * Last holder created; onBindViewHolder works on the holder it is given instead.
     */
    private SearchListViewHolder homeViewHolder;

    public SearchEzfListAdapter(Context context) {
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
        // The base-class binding runs before the title is set.
        super.onBindViewHolder(holder, position);
        SearchListViewHolder homeViewHolder = (SearchListViewHolder) holder;
        SearchListEzf searchListEzf = mList.get(position);
        // A null entry in mList is skipped, so a recycled row keeps whatever title it showed last.
        if (searchListEzf != null) {
            String title = searchListEzf.getTitle();
            homeViewHolder.search_title_tv.setText(title);
        }
    }

    class SearchListViewHolder extends BaseViewHolder {
        private TextView search_title_tv;

        public SearchListViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every later bind of that
            // holder.
            this.search_title_tv = itemView.findViewById(R.id.search_title_tv);

        }
    }

}
