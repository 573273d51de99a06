/*
 * Helpers that append a styled tail to a SpannableStringBuilder in place and return the same
 * builder. One appends placeholder text and covers it with a center-aligned image span. The other
 * appends a space and extra text, colored, in normal style and at a centered absolute size. A null
 * builder yields a new empty one, and a missing context (or empty text) returns the input
 * untouched.
 */
package com.weltavan.niumowang.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.weltavan.niumowang.app.widgets.CenterAbsoluteSizeSpan;
import com.weltavan.niumowang.app.widgets.CenterAlignImageSpan;

public class SpanStringUtils {

    /**
     * This placeholder text is what the image span covers on screen, and its length sets where the
     * span starts.
     */
    private static String imageHolder = "[images]";

    public static SpannableStringBuilder spannableAppendImageEnd(Context context, SpannableStringBuilder spannableStringBuilder, @DrawableRes int drawable){
        if (spannableStringBuilder == null){
            return new SpannableStringBuilder();
        }
        if (context == null ){
            return spannableStringBuilder;
        }
        spannableStringBuilder.append(imageHolder);
        Drawable bitmap = context.getResources().getDrawable(drawable);
        // A drawable's bounds start empty and an image span draws within them, so without this the
        // image would take no size.
        bitmap.setBounds(0, 0,bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight()); //This is important!!!问题的关键
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(bitmap);//Span that replaces text with an image.Aligns the image with center text .

        String  tempStr = spannableStringBuilder.toString();
        // The span covers exactly the placeholder just appended; e.g. "Price" (5 chars) plus the
        // 8-char placeholder gives length 13 and a span of 5..13.
        spannableStringBuilder.setSpan(imageSpan,tempStr.length()-imageHolder.length(),tempStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 设置文字后面的多余 的文字大小及颜色
     * @param context
     * @param spannableStringBuilder 原始值
     * @param source  新增的字符串
     * @param textSp 字体
     * @param colorRed 是否使用红色
     */
    public static SpannableStringBuilder setVerticalCenterText(Context context, SpannableStringBuilder spannableStringBuilder,String source,int textSp,boolean colorRed){
        if (spannableStringBuilder == null){
            return new SpannableStringBuilder();
        }
        if (TextUtils.isEmpty(source) || context == null){
            return spannableStringBuilder;
        }
        spannableStringBuilder.append(" ");
        int textSize = NMWUtils.spToPx(context,textSp);
        spannableStringBuilder.append(source);
        String  tempStr = spannableStringBuilder.toString();
        // All three spans cover only the appended source, not the separating space; e.g. "Total" +
        // " " + "x2" gives length 8 and spans of 6..8.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(colorRed ? "#FF1D41":"#95949D")),tempStr.length()-source.length(),tempStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), tempStr.length()-source.length(),tempStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new CenterAbsoluteSizeSpan(textSize),tempStr.length()-source.length(),tempStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

}
