package com.jaltebex.android.utility;

import android.graphics.Bitmap;

/**
 * Bitmap housekeeping.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Frees the bitmap's pixels; null and already recycled bitmaps are left alone.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
