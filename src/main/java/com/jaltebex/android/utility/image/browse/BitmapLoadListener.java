package com.jaltebex.android.utility.image.browse;

import android.graphics.Bitmap;

import com.weltavan.niumowang.common.util.ImageLoader;

/**
 * Shows a bitmap that arrives after BrowseFragment made its view; a failed load leaves the view as
 * it is.
 */
class BitmapLoadListener implements ImageLoader.Callback {
    private final BrowseFragment fragment;

    BitmapLoadListener(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            fragment.imageView.setImageBitmap(bitmap);
        }
    }
}
