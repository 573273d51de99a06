// Stand-in for TitleBar's CommonBarStyle (com.hjq.bar.style): the look a TitleBar takes (TitleBar.setGlobalStyle).
// Sizes are in pixels.
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class CommonBarStyle {
    public abstract float getTitleSize(Context context);

    public abstract int getTitleStyle(Context context);

    public abstract ColorStateList getTitleColor(Context context);

    public abstract ColorStateList getLeftTitleColor(Context context);

    public abstract ColorStateList getRightTitleColor(Context context);

    public abstract Drawable getBackButtonDrawable(Context context);

    public abstract int getLeftIconWidth(Context context);

    public abstract int getLeftIconHeight(Context context);

    public abstract int getLeftHorizontalPadding(Context context);

    public abstract Drawable getLeftTitleBackground(Context context);

    public abstract Drawable getRightTitleBackground(Context context);

    public abstract Drawable getTitleBarBackground(Context context);

    public abstract Drawable getLineDrawable(Context context);
}
