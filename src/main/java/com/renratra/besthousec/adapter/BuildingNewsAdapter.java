/*
 * Shows building update items as RecyclerView rows, each with a title, a time, HTML content and up
 * to three images. onCreateViewHolder inflates building_news_item and wraps it in a
 * BuildingNewsViewHolder, which looks up its six views once. onBindViewHolder fills those views
 * from mList. Image paths are relative and are prefixed with Config.imgUrl before loading.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;

import java.util.List;

/**
 * 楼盘动态adapter
 */

public class BuildingNewsAdapter extends BaseRecyclerViewAdapter<NewHouseDetailBean.DynamicBean> {

    /**
     * Each onCreateViewHolder call overwrites this field, so it always points to the most recently
     * created holder. Binding uses the holder that is passed in.
     */
    private BuildingNewsViewHolder homeViewHolder;

    public BuildingNewsAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.building_news_item, parent, false);
        homeViewHolder = new BuildingNewsViewHolder(root);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base adapter's binding runs first, before this row's views are filled.
        super.onBindViewHolder(holder, position);
        BuildingNewsViewHolder baseViewHolder = (BuildingNewsViewHolder) holder;
        NewHouseDetailBean.DynamicBean item = mList.get(position);
        String title = item.getTile();
        String time = item.getTime();
        String content = item.getContent();
        List<String> image = item.getImage();

        baseViewHolder.title.setText(title);
        baseViewHolder.time.setText(time);
        // The content is rendered as HTML, so tags in it become formatting. A null content throws
        // at toString().
        baseViewHolder.content.setText(Html.fromHtml(content.toString()));
        // All three image views are hidden first because holders are recycled. Without this, a row
        // reused from a three-image item would keep showing the old images.
        baseViewHolder.imageView1.setVisibility(View.GONE);
        baseViewHolder.imageView2.setVisibility(View.GONE);
        baseViewHolder.imageView3.setVisibility(View.GONE);
        // As many image views are shown as there are images, capped at three. For example, five
        // images show indexes 0, 1 and 2, and an empty list leaves all three hidden. A null list
        // throws at size().
        if (image.size() != 0) {
            if (image.size() == 1) {
                baseViewHolder.imageView1.setVisibility(View.VISIBLE);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(0), baseViewHolder.imageView1);
            } else if (image.size() == 2) {
                baseViewHolder.imageView1.setVisibility(View.VISIBLE);
                baseViewHolder.imageView2.setVisibility(View.VISIBLE);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(0), baseViewHolder.imageView1);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(1), baseViewHolder.imageView2);
            }else if (image.size() >= 3) {
                baseViewHolder.imageView1.setVisibility(View.VISIBLE);
                baseViewHolder.imageView2.setVisibility(View.VISIBLE);
                baseViewHolder.imageView3.setVisibility(View.VISIBLE);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(0), baseViewHolder.imageView1);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(1), baseViewHolder.imageView2);
                GlideImageLaoder.loadViewNO(mContext, Config.imgUrl + image.get(2), baseViewHolder.imageView3);
            }
        }
    }

    class BuildingNewsViewHolder extends BaseViewHolder {
        private ImageView imageView1, imageView2, imageView3;

        private TextView title,time,content;

        /**
         * Finds the text and image views once, so each bind only sets their contents.
         */
        public BuildingNewsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            time = (TextView) itemView.findViewById(R.id.time_tv);
            content = (TextView) itemView.findViewById(R.id.content_tv);
            imageView1 = (ImageView) itemView.findViewById(R.id.image1);
            imageView2 = (ImageView) itemView.findViewById(R.id.image2);
            imageView3 = (ImageView) itemView.findViewById(R.id.image3);
        }
    }

}
