/*
 * Builds styled text for TextViews by marking up a SpannableStringBuilder with start or end
 * images, a font size range, a smaller coloured suffix, and clickable text or images. Every helper
 * that takes a builder returns that same builder, returns a new empty one when it is null, and
 * leaves it untouched when the context is null. The appending helpers span exactly the text they
 * just added, measured back from the new length.
 */
package com.weltavan.niumowang.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.IconMarginSpan;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;

import com.weltavan.niumowang.app.widgets.CenterAbsoluteSizeSpan;
import com.weltavan.niumowang.app.widgets.CenterAlignImageSpan;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * The imageHolder placeholder is appended for each end image, and its length fixes the range that
 * the drawable replaces.
 */
public class SpannableStringUtil {

    /**
     * 图片占位文本
     */
    private static String imageHolder = "[images]";

    public static SpannableStringBuilder spannableAppendImageStart(Context context, SpannableStringBuilder spanStr,
                                                                   @DrawableRes int drawableRes) {
        if (spanStr == null) return new SpannableStringBuilder();
        if (context == null) return spanStr;
        // No text is appended here: the icon span covers the first character, so the builder must
        // already hold at least one, and the icon is drawn in the leading margin with a 10 dp gap.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        spanStr.setSpan(new IconMarginSpan(bitmap, DensityUtil.dp2px(10)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableStringBuilder spannableAppendImageEnd(Context context, SpannableStringBuilder spanStr,
                                                                 @DrawableRes int drawableRes) {
        if (spanStr == null) return new SpannableStringBuilder();
        if (context == null) return spanStr;

        spanStr.append(imageHolder);
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // The image span sizes itself from the drawable's bounds, so they are set to its intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        int index = spanStr.toString().length();
        // With the 8-character placeholder appended to "Hi" the length is 10, so the drawable
        // replaces characters 2 to 10.
        spanStr.setSpan(imageSpan, index - imageHolder.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableStringBuilder spannableSetFontSize(String str, int size, int start, int end) {
        SpannableStringBuilder sp = new SpannableStringBuilder(str);
        // size is taken as dp and converted to pixels, not as sp, and start and end must lie
        // within str.
        sp.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableStringBuilder setVerticalCenterText(Context context, SpannableStringBuilder spanStr, String smallTxt,
                                                               int textSizeSp,boolean isSelected) {
        if (spanStr == null) return new SpannableStringBuilder();
        if (TextUtils.isEmpty(smallTxt) || context == null)
            return spanStr;
        // The space separates the suffix but gets none of its spans: with "Price" and "x2" the
        // text becomes "Price x2" (length 8), and the spans cover 6 to 8.
        spanStr.append(" ");
        int textSizePx = NMWUtils.spToPx(context, textSizeSp);
        spanStr.append(smallTxt);
        Spannable spannable = spanStr;
        int index = spanStr.toString().length();
        // Selected suffixes are red and the others grey; INCLUSIVE_EXCLUSIVE lets text inserted at
        // the suffix start take on its styling.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(isSelected?"#FF1D41":"#95949D")), index - smallTxt.length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), index - smallTxt.length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CenterAbsoluteSizeSpan(textSizePx), index - smallTxt.length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableStringBuilder appendImageEndWithClick(Context context, SpannableStringBuilder spanStr,
                                                                 @DrawableRes int drawableRes, ClickableSpan clickableSpan) {
        if (spanStr == null) return new SpannableStringBuilder();
        if (context == null) return spanStr;

        spanStr.append(imageHolder);
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        int index = spanStr.toString().length();
        spanStr.setSpan(imageSpan, index - imageHolder.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span shares the image's range, so tapping the image triggers it.
        spanStr.setSpan(clickableSpan, index - imageHolder.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableStringBuilder setClickableSpan(Context context, SpannableStringBuilder spanStr, String contentTxt, ClickableSpan clickableSpan) {
        if (spanStr == null) return new SpannableStringBuilder();
        if (TextUtils.isEmpty(contentTxt) || context == null)
            return spanStr;
        spanStr.append(contentTxt);
        int index = spanStr.toString().length();
        // Only the appended contentTxt carries the clickable span.
        spanStr.setSpan(clickableSpan, index - contentTxt.length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
