/*
 * Shows each PersonalTypeBean as a title above a nested 4-column grid of its GoodBuinessBean
 * entries. Each bind builds a new GoodBuinessItemAdapter over the bean's own list. A click on a
 * grid cell flips that cell between a selected orange look and an unselected gray1 look. That
 * selection lives only on the clicked TextView. The static flag is shared by every instance of
 * this adapter.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.bean.home.PersonalTypeBean;

import java.util.List;

public class PersonalTypeAdapter extends BaseRecyclerViewAdapter<PersonalTypeBean> {

    /**
     * Static, so every PersonalTypeAdapter instance and click listener reads and writes the same
     * value.
     */
    private static boolean flag;
    private List<Boolean> isCheckList;

    public PersonalTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.good_buiness_type_item, viewGroup, false);
        PersonalTypeViewHolder holder = new PersonalTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        final PersonalTypeViewHolder holder = (PersonalTypeViewHolder) baseViewHolder;
        PersonalTypeBean personalTypeBean = mList.get(position);
        holder.goodBuinessName.setText(personalTypeBean.getName());
        List<GoodBuinessBean> list = personalTypeBean.getList();
        // A new layout manager and a new adapter are attached on every bind, so a recycled
        // holder's nested grid is fully replaced by the new row's data.
        holder.goodBuinessInfoItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        GoodBuinessItemAdapter goodBuinessItemAdapter = new GoodBuinessItemAdapter(mContext);
        //这里由于传过去的是引用类型，所以传过去的参数一旦更改，所有相同的引用都会被更改
        goodBuinessItemAdapter.setList(list);
        holder.goodBuinessInfoItemRecyclerView.setAdapter(goodBuinessItemAdapter);
        // The toggle state is kept on the TextView's selected flag, not in any bean.
        goodBuinessItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                flag = true;
                TextView clickView = view.findViewById(R.id.good_buiness_info_item);
                // flag was set to true just above, so the outcome depends only on the cell's
                // selected state. An unselected cell turns orange and becomes selected; a selected
                // one returns to gray1.
                if (flag && !clickView.isSelected()) {
                    clickView.setSelected(true);
                    clickView.setBackgroundResource(R.color.orange);
                    flag = false;
                } else {
                    clickView.setSelected(false);
                    clickView.setBackgroundResource(R.color.gray1);
                    flag = true;
                }

            }
        });

    }

    class PersonalTypeViewHolder extends BaseViewHolder {
        private TextView goodBuinessName;
        private RecyclerView goodBuinessInfoItemRecyclerView;

        public PersonalTypeViewHolder(View itemView) {
            super(itemView);
            goodBuinessName = (TextView) itemView.findViewById(R.id.good_buiness_type_item);
            goodBuinessInfoItemRecyclerView = (RecyclerView) itemView.findViewById(R.id.good_buiness_info_item_recyclerView);
        }
    }
}
