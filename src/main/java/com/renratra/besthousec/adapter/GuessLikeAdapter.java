/*
 * Fills rows of a recycler list with LikeBean.InfoBean entries, using one of three sections inside
 * a single row layout: new homes, second-hand homes or rentals. The section is chosen once per
 * adapter by the type passed to the constructor. onCreateViewHolder inflates all_item and wraps it
 * in SearchHouseViewHolder, whose view fields are filled by its binding class. onBindViewHolder
 * then loads the photo, shows one section, hides the other two and writes title, address, price,
 * area and tags into the visible section. Because rows are recycled, each optional tag view is
 * hidden first and shown again only when its value is present.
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
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.TextViewBorder;

public class GuessLikeAdapter extends BaseRecyclerViewAdapter<LikeBean.InfoBean> {
    /**
     * Read on every bind: 1, 2 and 3 select the new-home, second-hand and rental sections. It is
     * fixed for the adapter's lifetime, so every row of one list uses the same section.
     */
    private int type;//区分是哪个类


    /**
     * type is stored unchecked; the switch in onBindViewHolder decides what each value does.
     */
    public GuessLikeAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Every row uses the same layout, so viewType is ignored. Inflating with attachToRoot false
     * lets the RecyclerView add the view itself, while the parent still supplies the layout
     * params.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_item, viewGroup, false);
        SearchHouseViewHolder viewHolder = new SearchHouseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        SearchHouseViewHolder searchHouseViewHolder = (SearchHouseViewHolder) baseViewHolder;
        LikeBean.InfoBean infoBean = mList.get(position);
        // The bean's photo path is appended directly to the Config.imgUrl prefix with no separator
        // added, so any slash between them must come from one of the two strings.
        GlideImageLaoder dark = new GlideImageLaoder();
        dark.displayImage(mContext, Config.imgUrl + infoBean.getPhoto(), searchHouseViewHolder.picIv);
        // There is no default branch. A type other than 1, 2 or 3 loads only the photo and leaves
        // section visibility as the layout or an earlier bind left it.
        switch (type) {
            case 1:
                /**
                 * 新房
                 */
                searchHouseViewHolder.xfLinear.setVisibility(View.VISIBLE);
                // All three container visibilities are set explicitly rather than relying on the
                // layout's defaults.
                searchHouseViewHolder.esfLinear.setVisibility(View.GONE);
                searchHouseViewHolder.zfLinear.setVisibility(View.GONE);
                //楼盘名称
                searchHouseViewHolder.xfNameTv.setText("" + infoBean.getTitle());
                //标签
                searchHouseViewHolder.xfTraitLinear.setVisibility(View.GONE);
                // The tag row and its three tags start hidden, so a recycled row never shows tags
                // from an earlier item. Each non-empty value below reveals its own tag and the
                // shared xfTraitLinear row, which stays hidden only when all three values are
                // empty.
                searchHouseViewHolder.traitTvb.setVisibility(View.GONE);
                searchHouseViewHolder.xfHouseTypeTv.setVisibility(View.GONE);
                searchHouseViewHolder.xfIsSealTv.setVisibility(View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so either value keeps the tag
                // hidden.
                if (!TextUtils.isEmpty(infoBean.getCharacteristic())) {
                    searchHouseViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.traitTvb.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.traitTvb.setText("" + infoBean.getCharacteristic());
                }
                //物业类型
                if (!TextUtils.isEmpty(infoBean.getPropertyType())) {
                    searchHouseViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.xfHouseTypeTv.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.xfHouseTypeTv.setText("" + infoBean.getPropertyType());
                }
                //是否在售
                if (!TextUtils.isEmpty(infoBean.getSaleStatus())) {
                    searchHouseViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.xfIsSealTv.setVisibility(View.VISIBLE);
                    searchHouseViewHolder.xfIsSealTv.setText("" + infoBean.getSaleStatus());
                }
                //地址
                searchHouseViewHolder.xfAddressTv.setText("" + infoBean.getSubtitle());
                //价格
                searchHouseViewHolder.xfPriceTv.setText(MyUtils.priceHanding("" + infoBean.getPrice(), 1));
                //面积
                if (!TextUtils.isEmpty(infoBean.getArea()) && !infoBean.getArea().equals("0")) {
                    // Area is shown only when it is non-empty and not the literal "0". For
                    // example, "89" shows as 89㎡, while null, "" or "0" reach the else branch,
                    // which clears the text so a recycled row drops its old value.
                    searchHouseViewHolder.xfAreaTv.setText(infoBean.getArea() + "㎡");
                } else {
                    searchHouseViewHolder.xfAreaTv.setText("");
                }
                break;
            case 2:
                /**
                 * 二手房
                 */
                searchHouseViewHolder.xfLinear.setVisibility(View.GONE);
                searchHouseViewHolder.esfLinear.setVisibility(View.VISIBLE);
                searchHouseViewHolder.zfLinear.setVisibility(View.GONE);
                //楼盘名称
                searchHouseViewHolder.esfNameTv.setText("" + infoBean.getTitle());
                //地址
                searchHouseViewHolder.esfLinear.setVisibility(View.VISIBLE);
                searchHouseViewHolder.esfAddressTv.setText("" + infoBean.getSubtitle());
                //价格
                searchHouseViewHolder.esfPriceTv.setText(MyUtils.priceHanding("" + infoBean.getPrice(), 2));
                //面积
                if (!TextUtils.isEmpty(infoBean.getArea()) && !infoBean.getArea().equals("0")) {
                    // Same area rule as new homes: "0" or empty clears the text.
                    searchHouseViewHolder.esfAreaTv.setText(infoBean.getArea() + "㎡");
                } else {
                    searchHouseViewHolder.esfAreaTv.setText("");
                }
                //户型
                searchHouseViewHolder.esfLayoutTv.setText(infoBean.getLayout());
                // trait holds comma-separated tags, of which at most two are shown.
                String trait2 = infoBean.getTrait();
                // Reset before deciding, as with the new-home tags, so a recycled row cannot keep
                // an earlier item's tags.
                searchHouseViewHolder.esfTraitLinear.setVisibility(View.GONE);
                searchHouseViewHolder.esfTrait1Tv.setVisibility(View.GONE);
                searchHouseViewHolder.esfTrait2Tv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(trait2)) {
                    searchHouseViewHolder.esfTraitLinear.setVisibility(View.VISIBLE);
                    // Example: "quiet,metro,school" splits into three parts, but only "quiet" and
                    // "metro" are shown and the rest is dropped. "quiet," splits into just
                    // ["quiet"] because String.split discards trailing empty strings, so the
                    // length check keeps the second tag hidden.
                    if (trait2.contains(",")) {
                        String[] split = trait2.split(",");
                        searchHouseViewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        searchHouseViewHolder.esfTrait1Tv.setText("" + split[0]);
                        if (split.length > 1) {
                            searchHouseViewHolder.esfTrait2Tv.setVisibility(View.VISIBLE);
                            searchHouseViewHolder.esfTrait2Tv.setText("" + split[1]);
                        }
                    } else {
                        // With no comma, the whole value is the single tag.
                        searchHouseViewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        searchHouseViewHolder.esfTrait1Tv.setText("" + trait2);
                    }

                }
                break;
            case 3:
                /**
                 * 租房
                 */
                searchHouseViewHolder.xfLinear.setVisibility(View.GONE);
                searchHouseViewHolder.esfLinear.setVisibility(View.GONE);
                // The rental section follows the second-hand pattern, with price formatted in mode
                // 3 instead of 2.
                searchHouseViewHolder.zfLinear.setVisibility(View.VISIBLE);
                //楼盘名称
                searchHouseViewHolder.zfNameTv.setText("" + infoBean.getTitle());
                //地址
                searchHouseViewHolder.zfAddressTv.setText("" + infoBean.getSubtitle());
                //户型
                searchHouseViewHolder.zfLayoutTv.setText("" + infoBean.getLayout());
                //面积
                if (!TextUtils.isEmpty(infoBean.getArea()) && !infoBean.getArea().equals("0")) {
                    // Same area rule: "0" or empty clears the text.
                    searchHouseViewHolder.zfAreaTv.setText(infoBean.getArea() + "㎡");
                } else {
                    searchHouseViewHolder.zfAreaTv.setText("");
                }
                //价格
                searchHouseViewHolder.zfPriceTv.setText(MyUtils.priceHanding("" + infoBean.getPrice(), 3));
                // Same splitting as trait2: at most two comma-separated tags, with trailing empty
                // parts dropped.
                String trait3 = infoBean.getTrait();
                searchHouseViewHolder.zfTraitLinear.setVisibility(View.GONE);
                searchHouseViewHolder.zfTrait1Tv.setVisibility(View.GONE);
                searchHouseViewHolder.zfTrait2Tv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(trait3)) {
                    searchHouseViewHolder.zfTraitLinear.setVisibility(View.VISIBLE);
                    if (trait3.contains(",")) {
                        String[] split = trait3.split(",");
                        searchHouseViewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        searchHouseViewHolder.zfTrait1Tv.setText("" + split[0]);
                        if (split.length > 1) {
                            searchHouseViewHolder.zfTrait2Tv.setVisibility(View.VISIBLE);
                            searchHouseViewHolder.zfTrait2Tv.setText("" + split[1]);
                        }
                    } else {
                        searchHouseViewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        searchHouseViewHolder.zfTrait1Tv.setText("" + trait3);
                    }
                }

                break;
        }

    }

    /**
     * One holder type serves all three sections because they share the all_item layout. Its
     * package-private fields are assigned by the companion binding class in the same package.
     */
    class SearchHouseViewHolder extends BaseViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.xf_name_tv)
        TextView xfNameTv;
        @BindView(R.id.xf_address_tv)
        TextView xfAddressTv;
        @BindView(R.id.trait_tvb)
        TextViewBorder traitTvb;
        @BindView(R.id.xf_houseType_tv)
        TextView xfHouseTypeTv;
        @BindView(R.id.xf_isSeal_tv)
        TextView xfIsSealTv;
        @BindView(R.id.xf_trait_linear)
        LinearLayout xfTraitLinear;
        @BindView(R.id.xf_price_tv)
        TextView xfPriceTv;
        @BindView(R.id.xf_area_tv)
        TextView xfAreaTv;
        @BindView(R.id.xf_linear)
        LinearLayout xfLinear;
        @BindView(R.id.esf_name_tv)
        TextView esfNameTv;
        @BindView(R.id.esf_address_tv)
        TextView esfAddressTv;
        @BindView(R.id.esf_layout_tv)
        TextView esfLayoutTv;
        @BindView(R.id.esf_area_tv)
        TextView esfAreaTv;
        @BindView(R.id.esf_price_tv)
        TextView esfPriceTv;
        @BindView(R.id.esf_trait1_tv)
        TextView esfTrait1Tv;
        @BindView(R.id.esf_trait2_tv)
        TextView esfTrait2Tv;
        @BindView(R.id.esf_trait_linear)
        LinearLayout esfTraitLinear;
        @BindView(R.id.esf_linear)
        LinearLayout esfLinear;
        @BindView(R.id.zf_name_tv)
        TextView zfNameTv;
        @BindView(R.id.zf_address_tv)
        TextView zfAddressTv;
        @BindView(R.id.zf_layout_tv)
        TextView zfLayoutTv;
        @BindView(R.id.zf_area_tv)
        TextView zfAreaTv;
        @BindView(R.id.zf_price_tv)
        TextView zfPriceTv;
        @BindView(R.id.zf_trait1_tv)
        TextView zfTrait1Tv;
        @BindView(R.id.zf_trait2_tv)
        TextView zfTrait2Tv;
        @BindView(R.id.zf_trait_linear)
        LinearLayout zfTraitLinear;
        @BindView(R.id.zf_linear)
        LinearLayout zfLinear;

        /**
         * ButterKnife.bind must run before any field is read. It fills every annotated view from
         * itemView, or throws if an id is missing.
         */
        public SearchHouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
