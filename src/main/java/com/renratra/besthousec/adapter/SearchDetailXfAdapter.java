/*
 * Binds SearchListXf search results into rows inflated from new_house_item, with one holder per
 * row. onCreateViewHolder inflates a row and wraps it in SearchDetailXfViewHolder, which resolves
 * its views by id. onBindViewHolder reads the item at the position from the base class's mList and
 * fills the image, title, tag views, address, price and area. Each optional view is set in both
 * its present and its absent branch, so a recycled row does not keep the previous item's content
 * or visibility.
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.SearchListXf;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.TextViewBorder;

/**
 * 小区搜索适配器
 */

public class SearchDetailXfAdapter extends BaseRecyclerViewAdapter<SearchListXf> {
    /**
     * Holds only the most recently created holder; binding works on the holder passed in, not on
     * this field.
     */
    private SearchDetailXfViewHolder homeViewHolder;

    public SearchDetailXfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.new_house_item, viewGroup,
                false);
        homeViewHolder = new SearchDetailXfViewHolder(v);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs the base class's binding before this adapter fills its own views.
        super.onBindViewHolder(holder, position);
        SearchDetailXfViewHolder homeViewHolder = (SearchDetailXfViewHolder) holder;
        SearchListXf dataBean = mList.get(position);
        String photo = dataBean.getPhoto();
        // A non-empty photo path is appended to Config.imgUrl and loaded. An empty or null path
        // cancels any pending Glide request on the view and blanks it, so a reused row does not
        // show the earlier item's picture.
        if (!TextUtils.isEmpty(photo)) {
            GlideImageLaoder glideImageLaoder = new GlideImageLaoder();
            glideImageLaoder.displayImage(mContext, Config.imgUrl + photo, homeViewHolder.picIv);
        } else {
            Glide.with(mContext).clear(homeViewHolder.picIv);
            homeViewHolder.picIv.setImageDrawable(null);
        }
        homeViewHolder.houseNameTv.setText(dataBean.getTitle());
        // Any one non-empty tag among characteristic, property type and sale status shows the
        // trait row. Views for empty tags, and the row when all are empty, are hidden.
        homeViewHolder.traitLinear.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getCharacteristic())) {
            homeViewHolder.traitLinear.setVisibility(View.VISIBLE);
            homeViewHolder.traitTvb.setVisibility(View.VISIBLE);
            homeViewHolder.traitTvb.setText(dataBean.getCharacteristic());
        } else {
            homeViewHolder.traitTvb.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getPropertyType())) {
            homeViewHolder.traitLinear.setVisibility(View.VISIBLE);
            homeViewHolder.houseTypeTv.setVisibility(View.VISIBLE);
            homeViewHolder.houseTypeTv.setText(dataBean.getPropertyType());
        } else {
            homeViewHolder.houseTypeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSaleStatus())) {
            homeViewHolder.traitLinear.setVisibility(View.VISIBLE);
            homeViewHolder.isSealTv.setVisibility(View.VISIBLE);
            homeViewHolder.isSealTv.setText(dataBean.getSaleStatus());
        } else {
            homeViewHolder.isSealTv.setVisibility(View.GONE);
        }
        homeViewHolder.addressTv.setText(dataBean.getSubtitle());
        // Price formatting is delegated to MyUtils.priceHanding with mode 1.
        homeViewHolder.priceTv.setText(MyUtils.priceHanding(dataBean.getPrice(), 1));
        String houseArea = dataBean.getHouseArea();
        // An area of "0" is treated like a missing one and shows nothing; for example, "89"
        // renders as 建面89㎡.
        if (TextUtils.isEmpty(houseArea) || houseArea.equals("0")) {
            homeViewHolder.areaTv.setText("");
        } else {
            homeViewHolder.areaTv.setText("建面" + houseArea + "㎡");
        }
    }

    /**
     * Carries the row's views. Its fields are filled here by findViewById and are also the targets
     * of SearchDetailXfAdapter$SearchDetailXfViewHolder_ViewBinding.
     */
    class SearchDetailXfViewHolder extends BaseViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.houseName_tv)
        TextView houseNameTv;
        @BindView(R.id.houseType_tv)
        TextView houseTypeTv;
        @BindView(R.id.isSeal_tv)
        TextView isSealTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.area_tv)
        TextView areaTv;
        @BindView(R.id.trait_linear)
        LinearLayout traitLinear;
        @BindView(R.id.trait_tvb)
        TextViewBorder traitTvb;

        /**
         * findViewById returns null for an id the layout lacks, and that null would surface later
         * as a NullPointerException when a row is bound.
         */
        public SearchDetailXfViewHolder(View itemView) {
            super(itemView);
            this.picIv = itemView.findViewById(R.id.pic_iv);
            this.houseNameTv = itemView.findViewById(R.id.houseName_tv);
            this.houseTypeTv = itemView.findViewById(R.id.houseType_tv);
            this.isSealTv = itemView.findViewById(R.id.isSeal_tv);
            this.addressTv = itemView.findViewById(R.id.address_tv);
            this.priceTv = itemView.findViewById(R.id.price_tv);
            this.areaTv = itemView.findViewById(R.id.area_tv);
            this.traitLinear = itemView.findViewById(R.id.trait_linear);
            this.traitTvb = itemView.findViewById(R.id.trait_tvb);
        }
    }
}
