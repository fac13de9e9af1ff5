/*
 * Lists home-page cards from HomeTypeRv2Bean entries, two per display width, each with a logo, a
 * title, two text lines and a background chosen by position. onCreateViewHolder inflates
 * home_type_item2, sets its width to half the display and builds a ViewHolder, which records the
 * layout's original background. onBindViewHolder picks a background by position, then fills the
 * texts and the logo from the bean at that position in mList.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.renratra.besthousec.bean.home.HomeTypeRv2Bean;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.utils.GlideImageLaoder;

public class HomeTypeRv2Adapter extends BaseRecyclerViewAdapter<HomeTypeRv2Bean> {

    /**
     * Overwritten by each onCreateViewHolder, so it refers only to the latest holder; binding uses
     * the holder passed in.
     */
    private ViewHolder homeViewHolder;

    public HomeTypeRv2Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_type_item2, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Half the display width by integer division: 1080 px gives 540, and 1081 also gives 540.
        layoutParams.width = AdaptationUtil.getDisplay(mContext).x / 2;
        view.setLayoutParams(layoutParams);
        homeViewHolder = new ViewHolder(view);
        return homeViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        ViewHolder holder = (ViewHolder) baseViewHolder;
        //获取对应ItemBean位置上的图片资源
        HomeTypeRv2Bean item = mList.get(position);
        // Only positions 0 to 3 set a coloured background. Later positions get the
        // background bgLinear had when the holder was created.
        switch (position)
        {
            case 0:
                // Context.getDrawable requires API level 21 or later.
                holder.bgLinear.setBackground(mContext.getDrawable(R.drawable.round_bg_orange));
                break;
            case 1:
                holder.bgLinear.setBackground(mContext.getDrawable(R.drawable.round_bg_blue));
                break;
            case 2:
                holder.bgLinear.setBackground(mContext.getDrawable(R.drawable.round_bg_purple));
                break;
            case 3:
                holder.bgLinear.setBackground(mContext.getDrawable(R.drawable.round_bg_green));
                break;
            default:
                // Restoring defaultBg matters because a holder that earlier showed position 0 to 3
                // would otherwise keep that colour when it is reused further down the list.
                holder.bgLinear.setBackground(holder.defaultBg);
                break;

        }
        String homeImageUrl = item.getThumb_img();//图片链接
        String homeImageName =item.getTitle();//图片名称
        String info =item.getInfo();//图片信息
        String yingsi =item.getYingsi();
        holder.titleTv.setText(homeImageName);//将图片名称展示在TextView中
        holder.infoTv.setText(info);
        holder.ysTv.setText(yingsi);
        GlideImageLaoder.loadViewNO(mContext, homeImageUrl,holder.logoIv);//通过Glide，加载图片并将图片展示在ImageView控件中

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.ys_tv)
        TextView ysTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.bg_linear)
        LinearLayout bgLinear;
        /**
         * The background from the inflated layout, kept so that later positions can undo a
         * coloured background.
         */
        Drawable defaultBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after ButterKnife.bind, before any bind has replaced the background.
            defaultBg = bgLinear.getBackground();
        }
    }

}
