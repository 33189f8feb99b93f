// Stand-in for com.ligo.libcommon.utils.imageloader.ImageLoaderUtil of the maker's libcommon
// library (not served by any registry), written from its callers in this app; hands on to Glide.
package com.ligo.libcommon.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Loads the image anew each time: neither the memory nor the disk cache is used. */
    public void loadImageWithoutCache(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /** Loads the image cropped to a circle (avatars); the view's current picture stays until then and on failure. */
    public void loadRoundImage(Context context, String url, ImageView imageView) {
        Drawable current = imageView.getDrawable();
        Glide.with(context).load(url).placeholder(current).error(current).circleCrop().into(imageView);
    }
}
