package com.renratra.besthousec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;

/**
 * The pictures of a review, one cell each (the callers lay them out three per row). Items are
 * image paths as the server answers them, relative to Config.imgUrl; a tap reports the picture's
 * position to the item click listener.
 */
public class CommentPicAdapter extends BaseRecyclerViewAdapter<String> {

    private final GlideImageLaoder loader = new GlideImageLaoder();

    public CommentPicAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        loader.displayImage(mContext, Config.imgUrl + mList.get(position), ((PicViewHolder) holder).picIv);
    }

    class PicViewHolder extends BaseViewHolder {
        ImageView picIv;

        public PicViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.comment_pic_iv);
        }
    }
}
