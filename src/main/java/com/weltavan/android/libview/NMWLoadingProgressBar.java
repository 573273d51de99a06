package com.weltavan.android.libview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * The app's loading spinner: an indeterminate ProgressBar whose spinner is tinted with one colour.
 */
public class NMWLoadingProgressBar extends ProgressBar {

    public NMWLoadingProgressBar(Context context) {
        this(context, null);
    }

    public NMWLoadingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public NMWLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /**
     * Tints the indeterminate drawable of the given bar with the colour resource; a null bar or one
     * without an indeterminate drawable is left as it is.
     */
    public static void setIndeterminateDrawable(ProgressBar progressBar, @ColorRes int colorRes) {
        if (progressBar == null) {
            return;
        }
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(progressBar.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }
}
