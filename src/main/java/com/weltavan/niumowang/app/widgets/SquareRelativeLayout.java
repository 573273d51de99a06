/*
 * RelativeLayout that makes its height follow its width by measuring with the width spec in both
 * directions.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as high as it is wide (the picked-image cells of a grid).
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the width spec: an exact 300px width yields a 300x300 cell, whatever
        // height the layout params ask for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
