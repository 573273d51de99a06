/*
 * Passes a loaded poster bitmap to ShowDetailActivity.setBlurredPoster.
 */
package com.weltavan.niumowang.ui.show;

import android.graphics.Bitmap;

import com.weltavan.niumowang.common.util.ImageLoader;

/**
 * The loaded poster becomes the blurred background.
 */
class PosterLoadCallback implements ImageLoader.Callback {

    private final ShowDetailActivity activity;

    PosterLoadCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // A bitmap that arrives after the activity began finishing is discarded.
        if (!activity.isFinishing()) {
            activity.setBlurredPoster(bitmap);
        }
    }
}
