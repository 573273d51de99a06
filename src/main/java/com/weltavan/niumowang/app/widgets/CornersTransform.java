/*
 * Rounds a bitmap's corners inside Glide's transformation pipeline. The radius is fixed in pixels
 * when the transform is built. That pixel radius also feeds the disk cache key, equals and
 * hashCode, so transforms with the same pixel radius share cached results and different radii do
 * not.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation rounding all four corners, by 4dp unless a radius (dp) is given; a radius
 * of half the image or more gives a circle.
 */
public class CornersTransform extends BitmapTransformation {
    /**
     * Written into the disk cache key and mixed into hashCode, so these entries stay apart from
     * other transformations' entries.
     */
    private static final String ID = "com.weltavan.niumowang.app.widgets.CornersTransform";
    private static final float DEFAULT_RADIUS_DP = 4;

    private final int radiusPx;

    public CornersTransform(Context context) {
        this(context, DEFAULT_RADIUS_DP);
    }

    public CornersTransform(Context context, float radiusDp) {
        // Dp to pixels, rounded to nearest: 4dp at density 2.75 gives 11.0 + 0.5 = 11.5, cast to
        // 11.
        radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Four bytes of the pixel radius follow the id, so an 11px and a 22px transform get
        // different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }

    @Override
    public boolean equals(Object o) {
        // Equality by pixel radius alone matches the cache key above, so Glide treats two
        // same-radius instances as one transformation.
        return o instanceof CornersTransform && ((CornersTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }
}
