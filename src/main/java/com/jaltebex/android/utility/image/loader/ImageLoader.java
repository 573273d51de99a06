package com.jaltebex.android.utility.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Loads an image's bitmap through the app's Glide loader and keeps it in the shared BitmapCache.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Gives the bitmap at once when the cache holds it. Otherwise gives null and loads the image
     * from its cache key; the listener gets the bitmap, cached first, or null when it could not be
     * loaded.
     */
    public Bitmap loadBitmap(final ImageSource image, final com.weltavan.niumowang.common.util.ImageLoader.Callback listener) {
        Bitmap bitmap = BitmapCache.getInstance().get(image.getCacheKey());
        if (bitmap != null) {
            return bitmap;
        }
        com.weltavan.niumowang.common.util.ImageLoader.loadImage(Uri.parse(image.getCacheKey()), context, loaded -> {
            if (loaded != null) {
                BitmapCache.getInstance().put(image.getCacheKey(), loaded);
            }
            listener.onLoaded(loaded);
        });
        return null;
    }
}
