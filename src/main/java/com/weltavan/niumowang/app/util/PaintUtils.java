package com.weltavan.niumowang.app.util;

import android.graphics.Paint;

/**
 * Text measures of a Paint.
 */
public final class PaintUtils {

    private PaintUtils() {
    }

    /** The height of one line of text drawn with this paint (descent minus ascent). */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }
}
