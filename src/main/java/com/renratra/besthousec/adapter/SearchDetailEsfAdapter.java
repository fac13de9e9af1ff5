/*
 * Fills a second_house_item row from a SearchListEzf: title, subtitle, area, price, layout, photo
 * and up to two trait labels. The price is formatted through MyUtils.priceHanding with an argument
 * chosen by houseType. The photo URL is Config.imgUrl followed by the item's photo path and is
 * loaded by GlideImageLaoder. homeViewHolder keeps only the most recently created holder.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.SearchListEzf;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;

import java.util.List;

/**
 * 二手房的适配器
 */
public class SearchDetailEsfAdapter extends BaseRecyclerViewAdapter<SearchListEzf> {
    private NewHouseSellViewHolder homeViewHolder;

    public SearchDetailEsfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.second_house_item, viewGroup, false);
        homeViewHolder = new NewHouseSellViewHolder(view);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        NewHouseSellViewHolder holder = (NewHouseSellViewHolder) baseViewHolder;
        SearchListEzf item = mList.get(position);
        int houseType = item.getHouseType();
        //房屋标题
        holder.houseNameTv.setText("" + item.getTitle());
        //房屋地址
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            // An empty subtitle clears the address text.
            holder.houseAddressTv.setText(item.getSubtitle());
        } else {
            holder.houseAddressTv.setText("");
        }
        //房屋面积
        if (!TextUtils.isEmpty(item.getHouseArea()) && !item.getHouseArea().equals("0")) {
            holder.houseAreaTv.setText(item.getHouseArea() + "㎡");
        } else {
            holder.houseAreaTv.setText("");
        }
        //房屋价格
        if (houseType==1){
            holder.housePriceTv.setText(MyUtils.priceHanding(item.getPrice(),2));
        }else if (houseType==2){
            holder.housePriceTv.setText(MyUtils.priceHanding(item.getPrice(),3));
        }
        //房屋户型
        holder.houseLayoutTv.setText(item.getLayout() + " ");
        //房屋图片
        GlideImageLaoder laoder = new GlideImageLaoder();
        // The URL is built by plain concatenation, so getPhoto() must hold a path relative to
        // Config.imgUrl.
        laoder.displayImage(mContext, Config.imgUrl + item.getPhoto(), holder.picIv);
        //房屋特色
        List<String> trait = item.getTrait();
        // Reduces to size == 1. Together with the next check, only one or two traits are shown.
        // Zero or more than two traits hide the trait views.
        if (trait.size() > 0 && trait.size() == 1) {
            // The container is made visible again because a recycled row may have hidden it.
            holder.traitLinear.setVisibility(View.VISIBLE);
            holder.trait1Tv.setVisibility(View.VISIBLE);
            holder.trait1Tv.setText("" + trait.get(0));
            holder.trait2Tv.setVisibility(View.GONE);
        }
        else if (trait.size() > 1 && trait.size() == 2) {
            holder.traitLinear.setVisibility(View.VISIBLE);
            holder.trait1Tv.setVisibility(View.VISIBLE);
            holder.trait1Tv.setText("" + trait.get(0));
            holder.trait2Tv.setVisibility(View.VISIBLE);
            holder.trait2Tv.setText("" + trait.get(1));
        } else {
            // Only the container is hidden; trait1Tv and trait2Tv keep their earlier text and
            // visibility.
            holder.traitLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up all of the row's views once, when the row is inflated.
     */
    class NewHouseSellViewHolder extends BaseViewHolder {
        ImageView picIv;
        TextView houseNameTv, houseAddressTv, houseLayoutTv, houseAreaTv, housePriceTv, trait1Tv, trait2Tv;
        LinearLayout traitLinear;


        public NewHouseSellViewHolder(View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.pic_iv);

            houseNameTv = itemView.findViewById(R.id.houseName_tv);
            houseAddressTv = itemView.findViewById(R.id.houseAddress_tv);
            houseLayoutTv = itemView.findViewById(R.id.houseLayout_tv);
            houseAreaTv = itemView.findViewById(R.id.houseArea_tv);
            housePriceTv = itemView.findViewById(R.id.housePrice_tv);

            trait1Tv = itemView.findViewById(R.id.trait1_tv);
            trait2Tv = itemView.findViewById(R.id.trait2_tv);
            traitLinear = itemView.findViewById(R.id.trait_linear);
        }
    }
}
