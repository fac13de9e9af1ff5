/*
 * Binds the home tab's quality new houses to cards. onCreateViewHolder inflates the nested
 * ViewHolder. onBindViewHolder first lets the base class hook up the row tap, then fills the card
 * from the HomeBean.NewHouseBean at that position: photo from Config.imgUrl plus its path, then
 * title, price and area. SecondHouseJxAdapter reuses this ViewHolder, so its layout and view ids
 * serve both lists.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.HomeBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;

/**
 * The home tab's quality new houses (优质新房): a card per house with its photo, name, price per
 * square metre and floor area.
 */
public class HomeTypeRv4Adapter extends BaseRecyclerViewAdapter<HomeBean.NewHouseBean> {

    public HomeTypeRv4Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return ViewHolder.inflate(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Needed for taps: the base version sets the row's click listener, which reports the
        // position to the item listener.
        super.onBindViewHolder(baseViewHolder, position);
        ViewHolder holder = (ViewHolder) baseViewHolder;
        HomeBean.NewHouseBean house = mList.get(position);
        new GlideImageLaoder().displayImage(mContext, Config.imgUrl + house.getPhoto(), holder.picIv);
        holder.titleTv.setText(house.getTitle());
        // The second argument is the flag handed to MyUtils.priceHanding; SecondHouseJxAdapter
        // passes 2 for its houses.
        holder.priceTv.setText(MyUtils.priceHanding(house.getPrice(), 1));
        // A null area shows nothing rather than "null㎡"; "89" shows "89㎡".
        holder.areaTv.setText(house.getHouseArea() == null ? "" : house.getHouseArea() + "㎡");
    }

    /** The home_type_item4 card, shared with SecondHouseJxAdapter. */
    static class ViewHolder extends BaseViewHolder {
        ImageView picIv;
        TextView titleTv;
        TextView priceTv;
        TextView areaTv;

        ViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            areaTv = (TextView) itemView.findViewById(R.id.area_tv);
        }

        static ViewHolder inflate(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent is still
            // given so the layout's own size parameters apply.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_type_item4, parent, false));
        }
    }
}
