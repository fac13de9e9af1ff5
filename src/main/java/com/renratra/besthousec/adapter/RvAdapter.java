/*
 * Shows each PersonalTypeBean as a title above a nested 4-column grid of its GoodBuinessBean list.
 * It does not handle clicks itself. The nested RecyclerView is passed to the item adapter before
 * that adapter is attached. Each bind creates a fresh layout manager and a fresh
 * GoodBuinessItemAdapter, so a recycled row takes none of its earlier nested state.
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

public class RvAdapter extends BaseRecyclerViewAdapter<PersonalTypeBean> {

    public RvAdapter(Context context) {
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
        holder.goodBuinessInfoItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        GoodBuinessItemAdapter goodBuinessItemAdapter = new GoodBuinessItemAdapter(mContext);
        //这里由于传过去的是引用类型，所以传过去的参数一旦更改，所有相同的引用都会被更改
        goodBuinessItemAdapter.setList(list);
        // Called before setAdapter, so the item adapter already holds its RecyclerView when
        // attached.
        goodBuinessItemAdapter.setRecyclerView(holder.goodBuinessInfoItemRecyclerView);
        holder.goodBuinessInfoItemRecyclerView.setAdapter(goodBuinessItemAdapter);
    }

    /**
     * Looks up the row title and the nested grid once per inflated row, so binds reuse these
     * views.
     */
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
