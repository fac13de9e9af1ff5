package com.rent.zona.commponent.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder of a {@link BaseRecycleAdapter}: fills the row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /** The row's view. */
    public View getView() {
        return itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    /** Loads the picture at url into the ImageView viewId. */
    public BaseViewHolder setGlideImageView(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) itemView.findViewById(viewId));
        return this;
    }
}
