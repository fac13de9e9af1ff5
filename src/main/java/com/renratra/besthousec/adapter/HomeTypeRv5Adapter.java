/*
 * Binds LikeBean.InfoBean listings into the all_item layout, which holds three alternative
 * sections. The adapter-wide type given at construction picks the section for every row: 1 uses
 * the xf views, 2 the esf views and 3 the zf views. Each bind loads the photo, shows its section
 * and hides the other two, then fills the title, subtitle, price, area and tag views. Because
 * holders are recycled, every optional view is first reset to hidden or empty text and only then
 * shown from the item's data.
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

public class HomeTypeRv5Adapter extends BaseRecyclerViewAdapter<LikeBean.InfoBean> {
    /**
     * Fixed for the adapter's life. A value other than 1, 2 or 3 matches no case, so only the
     * photo is bound and the sections keep whatever visibility they had.
     */
    int type = 1;

    public HomeTypeRv5Adapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_item, parent, false);
        SearchHouseViewHolder viewHolder = new SearchHouseViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchHouseViewHolder viewHolder = (SearchHouseViewHolder) holder;
        LikeBean.InfoBean houseSource = mList.get(position);

        // A new loader is created on every bind. The image URL is Config.imgUrl with the item's
        // photo path appended.
        GlideImageLaoder glideImageLaoder = new GlideImageLaoder();
        glideImageLaoder.displayImage(mContext,Config.imgUrl + houseSource.getPhoto(),viewHolder.picIv);

        switch (type){
            case 1:
                viewHolder.xfLinear.setVisibility(View.VISIBLE);
                viewHolder.esfLinear.setVisibility(View.GONE);
                viewHolder.zfLinear.setVisibility(View.GONE);

                // Prefixing with an empty string makes this a String, so a null title appears as
                // the text "null".
                viewHolder.xfNameTv.setText(""+houseSource.getTitle());
                viewHolder.xfAddressTv.setText(""+houseSource.getSubtitle());
                // The second argument is the same category code as the case, passed to
                // MyUtils.priceHanding for formatting.
                viewHolder.xfPriceTv.setText(MyUtils.priceHanding(houseSource.getPrice(),1));
                // Area gets a ㎡ suffix only when it is present and not exactly "0". For example,
                // "89" shows as "89㎡", while "" or "0" leaves the view blank. "0.0" is not equal
                // to "0", so it would show as "0.0㎡".
                if (!TextUtils.isEmpty(houseSource.getArea()) && !houseSource.getArea().equals("0")){
                    viewHolder.xfAreaTv.setText(houseSource.getArea()+"㎡");
                }else {
                    // Set explicitly so that a recycled view does not keep the previous item's
                    // area.
                    viewHolder.xfAreaTv.setText("");
                }

                // The tag row is shown if any of property type, sale status or trait is non-empty;
                // the tag views are hidden first, then these branches only make views visible.
                viewHolder.xfTraitLinear.setVisibility(View.GONE);
                viewHolder.xfHouseTypeTv.setVisibility(View.GONE);
                viewHolder.xfIsSealTv.setVisibility(View.GONE);
                viewHolder.traitTvb.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(houseSource.getPropertyType())){
                    viewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    viewHolder.xfHouseTypeTv.setVisibility(View.VISIBLE);
                    viewHolder.xfHouseTypeTv.setText(""+houseSource.getPropertyType());
                }

                if (!TextUtils.isEmpty(houseSource.getSaleStatus())){
                    viewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    viewHolder.xfIsSealTv.setVisibility(View.VISIBLE);
                    viewHolder.xfIsSealTv.setText(""+houseSource.getSaleStatus());
                }
//              标签
                String trait = houseSource.getTrait();
                // The whole trait string goes into one bordered tag here, commas included, unlike
                // cases 2 and 3, which split it.
                if (!TextUtils.isEmpty(trait)){
                    viewHolder.xfTraitLinear.setVisibility(View.VISIBLE);
                    viewHolder.traitTvb.setVisibility(View.VISIBLE);
                    viewHolder.traitTvb.setText(""+trait);
                }
                break;
            case 2:
                viewHolder.xfLinear.setVisibility(View.GONE);
                viewHolder.esfLinear.setVisibility(View.VISIBLE);
                viewHolder.zfLinear.setVisibility(View.GONE);

                viewHolder.esfNameTv.setText(""+houseSource.getTitle());
                viewHolder.esfAddressTv.setText(""+houseSource.getSubtitle());
                viewHolder.esfLayoutTv.setText(""+houseSource.getLayout());
                if (!TextUtils.isEmpty(houseSource.getArea()) && !houseSource.getArea().equals("0")){
                    viewHolder.esfAreaTv.setText(houseSource.getArea()+"㎡");
                }else {
                    viewHolder.esfAreaTv.setText("");
                }
                viewHolder.esfPriceTv.setText(MyUtils.priceHanding(houseSource.getPrice(),2));

                // Hidden first so a recycled row never shows tags from an earlier item; the
                // branches below only turn views on.
                viewHolder.esfTraitLinear.setVisibility(View.GONE);
                viewHolder.esfTrait1Tv.setVisibility(View.GONE);
                viewHolder.esfTrait2Tv.setVisibility(View.GONE);
                String trait2 = houseSource.getTrait();
                if (!TextUtils.isEmpty(trait2)){
                    viewHolder.esfTraitLinear.setVisibility(View.VISIBLE);
                    // Only the first two comma-separated parts are shown: "a,b,c" gives the tags
                    // "a" and "b". The limit of -1 keeps trailing empty parts, so "a," still
                    // yields two elements and strings[1] is "" rather than out of range.
                    if (trait2.contains(",")){
                        String[] strings = trait2.split(",", -1);
//           标签1
                        viewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        viewHolder.esfTrait1Tv.setText(""+strings[0]);
                        //           标签2
                        viewHolder.esfTrait2Tv.setVisibility(View.VISIBLE);
                        viewHolder.esfTrait2Tv.setText(""+strings[1]);

                    }else {
                        //           标签1
                        viewHolder.esfTrait1Tv.setVisibility(View.VISIBLE);
                        // Without a comma, the whole trait fills the first tag and the second tag
                        // stays hidden.
                        viewHolder.esfTrait1Tv.setText(""+trait2);
                    }
                }
                break;
            case 3:
                // Same steps as case 2, but on the zf views and with price code 3.
                viewHolder.xfLinear.setVisibility(View.GONE);
                viewHolder.esfLinear.setVisibility(View.GONE);
                viewHolder.zfLinear.setVisibility(View.VISIBLE);

                viewHolder.zfNameTv.setText(""+houseSource.getTitle());
                viewHolder.zfAddressTv.setText(""+houseSource.getSubtitle());
                viewHolder.zfLayoutTv.setText(""+houseSource.getLayout());
                if (!TextUtils.isEmpty(houseSource.getArea()) && !houseSource.getArea().equals("0")){
                    viewHolder.zfAreaTv.setText(houseSource.getArea()+"㎡");
                }else {
                    viewHolder.zfAreaTv.setText("");
                }
                viewHolder.zfPriceTv.setText(MyUtils.priceHanding(houseSource.getPrice(),3));

                viewHolder.zfTraitLinear.setVisibility(View.GONE);
                viewHolder.zfTrait1Tv.setVisibility(View.GONE);
                viewHolder.zfTrait2Tv.setVisibility(View.GONE);
                String trait3 = houseSource.getTrait();
                if (!TextUtils.isEmpty(trait3)){
                    viewHolder.zfTraitLinear.setVisibility(View.VISIBLE);
                    if (trait3.contains(",")){
                        // Split the same way as case 2, so ",x" gives an empty first tag and "x"
                        // as the second.
                        String[] strings = trait3.split(",", -1);
//           标签1
                        viewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        viewHolder.zfTrait1Tv.setText(""+strings[0]);
                        //           标签2
                        viewHolder.zfTrait2Tv.setVisibility(View.VISIBLE);
                        viewHolder.zfTrait2Tv.setText(""+strings[1]);

                    }else {
                        //           标签1
                        viewHolder.zfTrait1Tv.setVisibility(View.VISIBLE);
                        viewHolder.zfTrait1Tv.setText(""+trait3);
                    }
                }
                break;
        }
    }

    /**
     * Fields stay package-private because the generated binding class assigns them directly by
     * name.
     */
    class SearchHouseViewHolder extends BaseViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.xf_name_tv)
        TextView xfNameTv;
        @BindView(R.id.xf_houseType_tv)
        TextView xfHouseTypeTv;
        @BindView(R.id.xf_isSeal_tv)
        TextView xfIsSealTv;
        @BindView(R.id.xf_address_tv)
        TextView xfAddressTv;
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
        @BindView(R.id.esf_trait_linear)
        LinearLayout esfTraitLinear;
        @BindView(R.id.esf_trait1_tv)
        TextView esfTrait1Tv;
        @BindView(R.id.esf_trait2_tv)
        TextView esfTrait2Tv;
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
        @BindView(R.id.zf_linear)
        LinearLayout zfLinear;
        @BindView(R.id.zf_trait_linear)
        LinearLayout zfTraitLinear;
        /**
         * Used only by case 1, for the unsplit trait.
         */
        @BindView(R.id.trait_tvb)
        TextViewBorder traitTvb;

        public SearchHouseViewHolder(View itemView) {
            super(itemView);
            // Looks up every annotated view under itemView, so the layout must contain each id; a
            // missing one fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
