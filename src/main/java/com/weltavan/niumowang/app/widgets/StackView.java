package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Lays its adapter's views over each other, the first one on top (the ranking floor's posters).
 */
public class StackView extends FrameLayout {

    public StackView(Context context) {
        super(context);
    }

    public StackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the stacked views with the adapter's; a null adapter leaves the stack empty.
     */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter == null) return;
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            addView(adapter.getView(i, null, this));
        }
    }
}
