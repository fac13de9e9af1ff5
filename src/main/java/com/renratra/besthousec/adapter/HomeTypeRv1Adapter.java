/*
 * Lists home-page entries, each an image with a title, sizing every item so that length items
 * together span the display width. onCreateViewHolder inflates home_type_item1, sets its width and
 * finds its two views. onBindViewHolder takes the HomeTypeRv1Bean at the position from mList,
 * shows its title and loads its thumbnail URL through GlideImageLaoder.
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
import com.renratra.besthousec.bean.home.HomeTypeRv1Bean;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.utils.GlideImageLaoder;

public class HomeTypeRv1Adapter extends BaseRecyclerViewAdapter<HomeTypeRv1Bean> {

    /**
     * Overwritten by each onCreateViewHolder, so it refers only to the most recently created
     * holder. Binding uses the holder passed in, not this field.
     */
    private HomeCollectionViewHolder homeViewHolder;
    private int length;

    public HomeTypeRv1Adapter(Context context, int length) {
        super(context);
        this.length = length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_type_item1, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division of the display width in pixels. For example, 1080 with length 4 gives
        // 270 each, and 1080 with length 7 gives 154 with 2 pixels left over. length 0 throws
        // ArithmeticException. The width is set before the holder is built, so every recycled item
        // keeps it.
        layoutParams.width = AdaptationUtil.getDisplay(mContext).x / length;
        view.setLayoutParams(layoutParams);
        homeViewHolder = new HomeCollectionViewHolder(view);
        return homeViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        HomeCollectionViewHolder holder = (HomeCollectionViewHolder) baseViewHolder;
        //获取对应ItemBean位置上的图片资源
        HomeTypeRv1Bean homeClassifyRecyclerViewBean = mList.get(position);
        String homeImageUrl = homeClassifyRecyclerViewBean.getThumb_img();//图片链接
        String homeImageName =homeClassifyRecyclerViewBean.getTitle();//图片名称
        holder.homeRecyclerViewTextView.setText(homeImageName);//将图片名称展示在TextView中
        GlideImageLaoder.loadViewNO(mContext, homeImageUrl,holder.homeRecyclerViewImageView);//通过Glide，加载图片并将图片展示在ImageView控件中

    }

    /**
     * Finds its views directly with findViewById instead of a binding class, so a missing id
     * yields null and fails only when onBindViewHolder uses it.
     */
    class HomeCollectionViewHolder extends BaseViewHolder {

        //声明控件
        private TextView homeRecyclerViewTextView;
        private ImageView homeRecyclerViewImageView;

        public HomeCollectionViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            homeRecyclerViewTextView=(TextView)itemView.findViewById(R.id.home_recyclerView_textView);
            homeRecyclerViewImageView=(ImageView)itemView.findViewById(R.id.home_recyclerView_imageView);
        }
    }
}
