package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * The app's scroll view that reports its scrolling to ObservableScrollViewCallbacks
 * (setScrollViewCallbacks), e.g. to fade a title bar in as the page scrolls.
 */
public class NMWObservableScrollView extends ObservableScrollView {

    public NMWObservableScrollView(Context context) {
        super(context);
    }

    public NMWObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMWObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
