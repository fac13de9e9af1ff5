package com.renratra.besthousec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads images with Glide, for the banners (as their image loader) and for list rows.
 */
public class GlideImageLaoder extends ImageLoader {

    /**
     * Shows path (a URL, file, Uri or resource) cropped to the view, with the loading picture
     * meanwhile and the failure picture when it can't be had.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_load_faild))
                .into(imageView);
    }

    /**
     * Shows url without caching it, so a picture replaced on the server under the same address
     * (an avatar, an ID photo) shows its new content.
     */
    public static void loadViewNO(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.image_load_faild))
                .into(imageView);
    }
}
