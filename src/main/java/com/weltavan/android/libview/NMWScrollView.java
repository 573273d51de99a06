/*
 * Scroll view that reports each new vertical scroll offset to one optional listener after the
 * superclass has handled the change; setting a listener replaces the previous one, and null stops
 * the reports.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NMWScrollView extends ScrollView {
    public static final String TAG = "NMWScrollView";
    public NMWScrollView(Context context) {
        super(context);
    }

    public NMWScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMWScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onNMWScrollListener != null) {
            onNMWScrollListener.onScroll(t);
        }
    }

    /**
     * Receives the new vertical offset t passed to onScrollChanged.
     */
    public interface OnNMWScrollListener {
        void onScroll(int scrollY);
    }

    OnNMWScrollListener onNMWScrollListener;

    public void setOnNMWScrollListener(OnNMWScrollListener onNMWScrollListener) {
        this.onNMWScrollListener = onNMWScrollListener;
    }
}
