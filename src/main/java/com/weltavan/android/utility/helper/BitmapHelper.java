package com.weltavan.android.utility.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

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
}
