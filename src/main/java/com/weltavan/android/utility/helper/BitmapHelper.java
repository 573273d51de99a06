package com.weltavan.android.utility.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.weltavan.niumowang.app.util.MTLBitmapUtils;

/**
 * Bitmap drawing helpers.
 */
public class BitmapHelper {

    /** Alpha of the dark layer drawn by overlay, so light text stays readable on the picture. */
    private static final int OVERLAY_ALPHA = 0x66;

    /**
     * Returns a copy of src with a translucent black layer drawn over it. src is left unchanged.
     */
    public static Bitmap overlay(Bitmap src) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.argb(OVERLAY_ALPHA, 0, 0, 0));
        return result;
    }

    /**
     * The picture at path scaled to at most width x height (cut to fill it with crop); null when
     * the file does not decode.
     */
    public static Bitmap extractThumbNail(String path, int height, int width, boolean crop) {
        Bitmap src = BitmapFactory.decodeFile(path);
        Bitmap thumb = MTLBitmapUtils.extractThumbNail(src, width, height, crop);
        if (src != null && thumb != src) {
            src.recycle();
        }
        return thumb;
    }

    /**
     * A copy of bitmap turned clockwise by degree; bitmap itself when it is null.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
