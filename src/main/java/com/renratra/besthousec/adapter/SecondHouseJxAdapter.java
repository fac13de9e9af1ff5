/*
 * Binds the home tab's picked second-hand houses, HomeBean.HouseBean items, to the same card as
 * HomeTypeRv4Adapter by borrowing its ViewHolder, so the area text view here carries layout and
 * area together.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.HomeBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;

/**
 * The home tab's picked second-hand houses (二手精选): a card per house with its photo, name,
 * total price, layout and floor area.
 */
public class SecondHouseJxAdapter extends BaseRecyclerViewAdapter<HomeBean.HouseBean> {

    public SecondHouseJxAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return HomeTypeRv4Adapter.ViewHolder.inflate(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Sets up the row tap in the base class; without it the item listener never fires.
        super.onBindViewHolder(baseViewHolder, position);
        HomeTypeRv4Adapter.ViewHolder holder = (HomeTypeRv4Adapter.ViewHolder) baseViewHolder;
        HomeBean.HouseBean house = mList.get(position);
        new GlideImageLaoder().displayImage(mContext, Config.imgUrl + house.getPhoto(), holder.picIv);
        holder.titleTv.setText(house.getTitle());
        holder.priceTv.setText(MyUtils.priceHanding(house.getPrice(), 2));
        String layout = house.getLayout() == null ? "" : house.getLayout();
        String area = house.getArea() == null ? "" : house.getArea() + "㎡";
        // Joins the parts with a space and trims, so a missing part leaves no stray space: a null
        // layout with area "90" gives "90㎡", and both null give an empty text.
        holder.areaTv.setText((layout + " " + area).trim());
    }
}
