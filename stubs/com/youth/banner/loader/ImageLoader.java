// TEMPORARY copy, made by the appcore helper only so GlideImageLaoder compiles; the banner
// stand-in's own ImageLoader replaces this file on merge.
// Stand-in for Banner 1.x's ImageLoader: the banner asks it to show each of its image paths.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
