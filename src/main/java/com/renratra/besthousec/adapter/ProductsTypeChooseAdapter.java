/*
 * Renders ProductsTypeChooseBean entries as text cells, each one fifth of the screen wide, so five
 * fit across. The look of each cell comes from the bean's flag. When the flag is set, the cell
 * gets f35d14 text on a translucent tint. When it is not set, the cell gets gray text on gray1.
 * viewHolder keeps only the most recently created holder.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.ProductsTypeChooseBean;
import com.renratra.besthousec.utils.AdaptationUtil;

public class ProductsTypeChooseAdapter extends BaseRecyclerViewAdapter<ProductsTypeChooseBean> {
    private ProductsTypeChooseViewHolder viewHolder;
    public ProductsTypeChooseAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.good_buiness_info_item, viewGroup, false);
        //每个item宽度为手机宽度的5分之一  即每行显示5个子项
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Point display = AdaptationUtil.getDisplay(mContext);
        // Integer division. For example, a 1080px-wide display gives cells 216px wide.
        layoutParams.width = display.x / 5;
        view.setLayoutParams(layoutParams);
        viewHolder = new ProductsTypeChooseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        final ProductsTypeChooseViewHolder holder = (ProductsTypeChooseViewHolder) baseViewHolder;
        ProductsTypeChooseBean goodBuinessBean = mList.get(position);
        holder.goodBuinessItem.setText(goodBuinessBean.getName());
        // Cleared on every bind, so a recycled view never carries an earlier selected state.
        // Colour comes only from the flag.
        holder.goodBuinessItem.setSelected(false);
        if (goodBuinessBean.getFlag()) {
            holder.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext, R.color.f35d14));
            // ARGB string whose alpha byte is 0x20, so the background is mostly transparent.
            holder.goodBuinessItem.setBackgroundColor(Color.parseColor("#20F35D14"));
        } else {
            holder.goodBuinessItem.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.goodBuinessItem.setBackgroundResource(R.color.gray1);
        }

    }

    class ProductsTypeChooseViewHolder extends BaseViewHolder {
        TextView goodBuinessItem;

        public ProductsTypeChooseViewHolder(View itemView) {
            super(itemView);
            goodBuinessItem = (TextView) itemView.findViewById(R.id.good_buiness_info_item);
        }
    }
}
