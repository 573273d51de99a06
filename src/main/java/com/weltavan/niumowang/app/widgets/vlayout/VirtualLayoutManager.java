/*
 * A LinearLayoutManager whose two overridden params factories build its own LayoutParams subclass
 * rather than plain RecyclerView.LayoutParams.
 */
package com.weltavan.niumowang.app.widgets.vlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager of the home floors; its children carry {@link LayoutParams}, whose
 * margins the floor holders set per position.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Rows fill the list's width and wrap their own height, so each floor sets how tall it is.
        return new LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        // Margins and sizes given in XML are read by the RecyclerView.LayoutParams constructor.
        return new LayoutParams(c, attrs);
    }

    /**
     * Adds no fields to RecyclerView.LayoutParams.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
