/*
 * Shows GoodBuinessBean entries as chips, each a quarter of the screen wide, where tapping a chip
 * makes it the only selected one or clears it if it was already selected. Selection lives in each
 * bean's flag inside the shared list, so it outlasts rebinds, and onBindViewHolder colors every
 * chip from that flag.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.utils.AdaptationUtil;

public class GoodBuinessItemAdapter extends BaseRecyclerViewAdapter<GoodBuinessBean> {

    /**
     * Refers only to the holder made by the latest onCreateViewHolder call.
     */
    private GoodBuinessItemViewHolder viewHolder;

    public GoodBuinessItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_buiness_info_item, viewGroup, false);
       ViewGroup.LayoutParams layoutParams= view.getLayoutParams();
        // A quarter of the display width, matching the four-column grids the popup adapters set
        // up; for example, a 1080-pixel-wide display gives 270-pixel chips.
        layoutParams.width = AdaptationUtil.getDisplay(mContext).x/4;
        view.setLayoutParams(layoutParams);
        viewHolder = new GoodBuinessItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        GoodBuinessItemViewHolder holder1 = (GoodBuinessItemViewHolder) holder;
        GoodBuinessBean goodBuinessBean = mList.get(position);
        holder1.goodBuinessItem.setText(goodBuinessBean.getGoodBuiness());
        // The selected state is reset on every bind, so the colors below, driven by the flag, are
        // the only visible mark of selection.
        holder1.goodBuinessItem.setSelected(false);
        if (goodBuinessBean.getFlag()){
            holder1.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext,R.color.f35d14));
            holder1.goodBuinessItem.setBackgroundResource(R.color.orange);
        }else {
            holder1.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
            holder1.goodBuinessItem.setBackgroundResource(R.color.gray1);
        }
        holder1.goodBuinessItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other flag, then flips this one, so flags true,false,false tapped
                // at 2 become false,false,true and a second tap at 2 leaves all false;
                // notifyDataSetChanged then rebinds every chip so the colors match.
                for (int j = 0; j < mList.size(); j++) {
                    if (j!=position){
                        mList.get(j).setFlag(false);
                    }
                }
                mList.get(position).setFlag(!mList.get(position).getFlag());
                notifyDataSetChanged();
            }
        });
    }

    class GoodBuinessItemViewHolder extends BaseViewHolder {

        TextView goodBuinessItem;
        public GoodBuinessItemViewHolder(View itemView) {
            super(itemView);
            goodBuinessItem = (TextView) itemView.findViewById(R.id.good_buiness_info_item);
        }
    }
}
