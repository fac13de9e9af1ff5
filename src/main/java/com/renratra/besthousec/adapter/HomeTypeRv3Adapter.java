/*
 * Renders HomeTypeRv3Bean items as single text cells, each one third of the screen wide. Binding
 * sets the text, then picks highlighted or gray colors from the bean's flag. Text color and
 * background are rewritten on every bind because cells are recycled.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.HomeTypeRv3Bean;
import com.renratra.besthousec.utils.AdaptationUtil;

public class HomeTypeRv3Adapter extends BaseRecyclerViewAdapter<HomeTypeRv3Bean> {

    /**
     * Set to the most recently created holder; binding works on the holder it is passed, not on
     * this field.
     */
    private GoodBuinessItemViewHolder viewHolder;

    public HomeTypeRv3Adapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_type_item3, parent, false);
        // each item takes a third of the screen width
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division of the x value from AdaptationUtil.getDisplay: an x of 1080 gives
        // 360-wide cells, and 1081 still gives 360.
        layoutParams.width = AdaptationUtil.getDisplay(mContext).x / 3;
        view.setLayoutParams(layoutParams);

        viewHolder = new GoodBuinessItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodBuinessItemViewHolder viewHolder = (GoodBuinessItemViewHolder) holder;
        HomeTypeRv3Bean goodBuinessBean = mList.get(position);
        viewHolder.goodBuinessItem.setText(goodBuinessBean.getGoodBuiness());

        // Clears any selected state a recycled view may still carry before the colors are applied.
        viewHolder.goodBuinessItem.setSelected(false);

        if (goodBuinessBean.getFlag()){
            viewHolder.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext,R.color.f35d14));
            // Color.parseColor reads an eight-digit string as alpha followed by RGB, so this fills
            // the background with that RGB at low opacity.
            viewHolder.goodBuinessItem.setBackgroundColor(Color.parseColor("#20F35D14"));
        }else {
            viewHolder.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
            // The background comes from a color resource here, replacing the translucent color a
            // recycled view may still have.
            viewHolder.goodBuinessItem.setBackgroundResource(R.color.gray1);
        }
    }

    class GoodBuinessItemViewHolder extends BaseViewHolder {
        TextView goodBuinessItem;
        public GoodBuinessItemViewHolder(View itemView) {
            super(itemView);
            goodBuinessItem = (TextView) itemView.findViewById(R.id.good_buiness_info_item);
        }
    }
}
