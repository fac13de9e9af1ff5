/*
 * Shows a list of HotHouseBean items in one shared row layout that has three sections, named xf,
 * esf and zf. The type given to the constructor decides which section every row uses.
 * onCreateViewHolder inflates the row and lets ButterKnife bind its views. onBindViewHolder loads
 * the picture and then fills only the chosen section. Rows are recycled, so each branch sets the
 * visibility of every view it uses instead of relying on what the layout starts with.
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
import com.renratra.besthousec.bean.home.HotHouseBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.TextViewBorder;

public class HotAdapter extends BaseRecyclerViewAdapter<HotHouseBean> {


    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    private HomeCollectionViewHolder homeViewHolder;
    /**
     * 1, 2 and 3 select the xf, esf and zf sections. Any other value makes onBindViewHolder set
     * only the picture.
     */
    private int type;

    public HotAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent so it takes the parent's layout params, but it is
        // not attached, because the RecyclerView attaches it itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.all_item, viewGroup, false);
        homeViewHolder = new HomeCollectionViewHolder(view);
        return homeViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        final HomeCollectionViewHolder homeCollectionViewHolder = (HomeCollectionViewHolder) baseViewHolder;
        HotHouseBean bean = mList.get(position);
        // A new loader is created on every bind and used once.
        GlideImageLaoder laoder = new GlideImageLaoder();
        // The photo field is a path that gets appended to the base image URL from Config.
        laoder.displayImage(mContext, Config.imgUrl + bean.getPhoto(), homeCollectionViewHolder.picIv);
        switch (type) {
            // Case 1 shows the xf section and hides the other two. That is needed because a
            // recycled row may last have shown another section.
            case 1://新房
                homeCollectionViewHolder.xfLinear.setVisibility(View.VISIBLE);
                homeCollectionViewHolder.esfLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.zfLinear.setVisibility(View.GONE);
                // The empty-string prefix turns the value into a String, so a null title is shown
                // as the text "null".
                homeCollectionViewHolder.xfNameTv.setText("" + bean.getTitle());

                // Every trait view is hidden first, and each non-empty field below shows the row
                // again along with its own view. For example, if only the sale status is set, the
                // row is visible with only xfIsSealTv in it. If all three fields are empty, the
                // row stays hidden.
                homeCollectionViewHolder.xfTraitLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.traitTvb.setVisibility(View.GONE);
                homeCollectionViewHolder.xfHouseTypeTv.setVisibility(View.GONE);
                homeCollectionViewHolder.xfIsSealTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getTrait())) {
                    homeCollectionViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    String trait = bean.getTrait();
                    homeCollectionViewHolder.traitTvb.setVisibility(View.VISIBLE);
                    homeCollectionViewHolder.traitTvb.setText("" + trait);
                }
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    homeCollectionViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    String houseType = bean.getPropertyType();
                    homeCollectionViewHolder.xfHouseTypeTv.setVisibility(View.VISIBLE);
                    homeCollectionViewHolder.xfHouseTypeTv.setText("" + houseType);
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())) {
                    homeCollectionViewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    String isSeal = bean.getSaleStatus();
                    homeCollectionViewHolder.xfIsSealTv.setVisibility(View.VISIBLE);
                    homeCollectionViewHolder.xfIsSealTv.setText("" + isSeal);
                }

                homeCollectionViewHolder.xfAddressTv.setText("" + bean.getSubtitle());
                // The second argument passed to MyUtils.priceHanding is the same number as this
                // case, and each branch does the same.
                homeCollectionViewHolder.xfPriceTv.setText(MyUtils.priceHanding("" + bean.getPrice(), 1));
                // Only an empty value or the exact text "0" gives a blank area. For example, "85"
                // is shown as "85㎡", and "0" is shown as nothing.
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    homeCollectionViewHolder.xfAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    homeCollectionViewHolder.xfAreaTv.setText("");
                }
                break;
            // Case 2 shows only the esf section and fills in title, subtitle, price, area, layout
            // and traits.
            case 2://二手房
                homeCollectionViewHolder.xfLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.esfLinear.setVisibility(View.VISIBLE);
                homeCollectionViewHolder.zfLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.esfNameTv.setText("" + bean.getTitle());
                homeCollectionViewHolder.esfLinear.setVisibility(View.VISIBLE);
                homeCollectionViewHolder.esfAddressTv.setText("" + bean.getSubtitle());
                homeCollectionViewHolder.esfPriceTv.setText(MyUtils.priceHanding("" + bean.getPrice(), 2));
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    homeCollectionViewHolder.esfAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    homeCollectionViewHolder.esfAreaTv.setText("");
                }
                homeCollectionViewHolder.esfLayoutTv.setText(bean.getLayout());

                String trait2 = bean.getTrait();

                // A trait string fills at most two labels. For example, "a,b,c" shows "a" and "b",
                // and the rest is dropped. Without a comma, only the first label is shown and the
                // second is hidden.
                if (!TextUtils.isEmpty(trait2)) {
                    homeCollectionViewHolder.esfTraitLinear.setVisibility(View.VISIBLE);
                    if (trait2.contains(",")) {
                        // The limit of -1 keeps trailing empty strings, so "a," splits into ["a",
                        // ""] and str[1] always exists once a comma is present. With the default
                        // limit, str[1] would be missing for that input.
                        String[] str = trait2.split(",", -1);
                        homeCollectionViewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.esfTrait1Tv.setText("" + str[0]);
                        homeCollectionViewHolder.esfTrait2Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.esfTrait2Tv.setText("" + str[1]);
                    } else {
                        homeCollectionViewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.esfTrait1Tv.setText("" + trait2);
                        homeCollectionViewHolder.esfTrait2Tv.setVisibility(View.GONE);
                    }
                } else {
                    // With no trait, the whole row is hidden, and the visibility of its two labels
                    // is left as it was.
                    homeCollectionViewHolder.esfTraitLinear.setVisibility(View.GONE);
                }
                break;
            // Case 3 works like case 2 but fills the zf section. It also prefixes the layout text
            // so that it is converted to a String.
            case 3://租房
                homeCollectionViewHolder.xfLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.esfLinear.setVisibility(View.GONE);
                homeCollectionViewHolder.zfLinear.setVisibility(View.VISIBLE);
                homeCollectionViewHolder.zfNameTv.setText("" + bean.getTitle());
                homeCollectionViewHolder.zfAddressTv.setText("" + bean.getSubtitle());
                homeCollectionViewHolder.zfLayoutTv.setText("" + bean.getLayout());
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    homeCollectionViewHolder.zfAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    homeCollectionViewHolder.zfAreaTv.setText("");
                }
                homeCollectionViewHolder.zfPriceTv.setText(MyUtils.priceHanding("" + bean.getPrice(), 3));
                String trait3 = bean.getTrait();
                if (!TextUtils.isEmpty(trait3)) {
                    homeCollectionViewHolder.zfTraitLinear.setVisibility(View.VISIBLE);
                    if (trait3.contains(",")) {
                        // The same -1 split limit as in case 2 keeps str2[1] present for input
                        // that ends with a comma.
                        String[] str2 = trait3.split(",", -1);
                        homeCollectionViewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.zfTrait1Tv.setText("" + str2[0]);
                        homeCollectionViewHolder.zfTrait2Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.zfTrait2Tv.setText("" + str2[1]);
                    } else {
                        homeCollectionViewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        homeCollectionViewHolder.zfTrait1Tv.setText("" + trait3);
                        homeCollectionViewHolder.zfTrait2Tv.setVisibility(View.GONE);
                    }
                } else {
                    homeCollectionViewHolder.zfTraitLinear.setVisibility(View.GONE);
                }

                break;
        }


    }


    class HomeCollectionViewHolder extends BaseViewHolder {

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


        public HomeCollectionViewHolder(View itemView) {
            super(itemView);
            // The binding runs once per holder, so the ids here must exist in all_item, or the
            // binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
