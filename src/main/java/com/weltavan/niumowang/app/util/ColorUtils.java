/*
 * Derives colours from a background: contrast-checked text colours, an inverted grey, a darkness
 * test, a linear blend between two ARGB colours, and a text colour picked asynchronously from a
 * bitmap's palette. All methods are static and stateless and lean on the androidx ColorUtils
 * routines, which are written fully qualified because this class has the same simple name.
 */
package com.weltavan.niumowang.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.palette.graphics.Palette;

public class ColorUtils {

    /**
     * Minimum contrast ratios against the background: 3:1 for title text and the stricter 4.5:1
     * for body text.
     */
    private static final float MIN_CONTRAST_TITLE_TEXT = 3.0f;
    private static final float MIN_CONTRAST_BODY_TEXT = 4.5f;

    /**
     * 先尝试白色，不行就用黑色
     *
     * @param backgroundColor
     * @return
     */
    @ColorInt
    public static int titleTextColorsGenerated(@ColorInt int backgroundColor) {
        // calculateMinimumAlpha gives the lowest alpha at which white over this background reaches
        // the ratio, or -1 when even opaque white cannot, so a translucent white is preferred
        // whenever it works.
        int alpha = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(Color.WHITE, backgroundColor, MIN_CONTRAST_TITLE_TEXT);
        if (alpha != -1) {
            return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, alpha);
        }
        // Black is tried only after white fails, using the same minimum-alpha search.
        alpha = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(Color.BLACK, backgroundColor, MIN_CONTRAST_TITLE_TEXT);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, alpha);
    }

    /**
     * 先尝试白色，不行就用黑色
     *
     * @param backgroundColor
     * @return
     */
    @ColorInt
    public static int bodyTextColorsGenerated(@ColorInt int backgroundColor) {
        int alpha = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(
                Color.WHITE, backgroundColor, MIN_CONTRAST_BODY_TEXT);
        if (alpha != -1) {
            return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.WHITE, alpha);
        }
        alpha = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(
                Color.BLACK, backgroundColor, MIN_CONTRAST_BODY_TEXT);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, alpha);
    }

    /**
     * 生成颜色的反灰色，反转后再去掉颜色，只保留黑白灰
     *
     * @param originalColor
     * @return
     */
    @ColorInt
    public static int generaReverseGrayColor(@ColorInt int originalColor) {
        double[] lab = new double[3];
        androidx.core.graphics.ColorUtils.colorToLAB(originalColor, lab);
        // Flipping lightness in CIELAB and zeroing a and b gives a neutral grey of opposite
        // lightness: white (L 100) becomes black (L 0), and a colour at L 30 becomes a grey at L
        // 70.
        lab[0] = 100 - lab[0];
        lab[1] = 0;
        lab[2] = 0;

        return androidx.core.graphics.ColorUtils.LABToColor(lab[0], lab[1], lab[2]);
    }

    /**
     * 计算颜色的亮度值，判断是否暗色
     * 亮度范围[0,1]
     *
     * @param color
     * @return
     */
    public static boolean isDarkColor(@ColorInt int color) {
        //计算亮度，获取背景颜色
        double luminance = androidx.core.graphics.ColorUtils.calculateLuminance(color);
        // Relative luminance runs from 0 for black to 1 for white, and anything below 0.4 counts
        // as dark.
        return luminance < 0.4;
    }

    /**
     * 通过bitmap取文本色值
     *
     * @param textView
     * @param bitmap
     */
    public static void setTextColorByBgImg(final TextView textView, Bitmap bitmap) {
        // 生成调色板
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                // 提取颜色
                Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();      //有活力的
                Palette.Swatch dominantSwatch = palette.getDominantSwatch();    //主要的
                // The vibrant swatch wins and the dominant one is the fallback; if the palette has
                // neither, the text colour is left unchanged.
                if (vibrantSwatch != null) {
                    textView.setTextColor(vibrantSwatch.getTitleTextColor());
                } else {
                    if (dominantSwatch != null) {
                        textView.setTextColor(dominantSwatch.getTitleTextColor());
                    }
                }
            }
        });
    }

    /**
     * 取颜色渐变的某个数值
     *
     * @param startColor
     * @param endColor
     * @param progress
     * @return
     */
    @ColorInt
    public static int getGradientColor(@ColorInt int startColor, @ColorInt int endColor, int progress) {

        //百分比
        float fraction = 1 - (progress / 255f);

        //设置结束颜色的 透明度 ，颜色
        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = (endColor) & 0xff;

        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = (startColor) & 0xff;

        //渐变颜色
        int currA = (int) (startA + (endA - startA) * fraction);
        // Each channel moves from start toward end by fraction = 1 - progress/255, so progress 0
        // gives the end colour and 255 the start; e.g. progress 51 gives 0.8, and a red of 0
        // blending toward 255 becomes 204.
        int currR = (int) (startR + (endR - startR) * fraction);
        int currG = (int) (startG + (endG - startG) * fraction);
        int currB = (int) (startB + (endB - startB) * fraction);
        // The truncated channels are repacked as ARGB; an alpha above 127 makes the int negative,
        // which is normal for colour ints.
        return currA << 24 | currR << 16 | currG << 8 | currB;
    }
}
