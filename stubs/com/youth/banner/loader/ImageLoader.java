// Stand-in for Banner 1.x's ImageLoader: the app's loader (GlideImageLaoder) extends it and puts
// each banner image into the ImageView the Banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
