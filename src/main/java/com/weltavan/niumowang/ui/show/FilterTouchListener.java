package com.weltavan.niumowang.ui.show;

import android.view.MotionEvent;
import android.view.View;

/**
 * The open panel takes its touches, so they do not reach the list below.
 */
class FilterTouchListener implements View.OnTouchListener {

    private final ShowFragment fragment;

    FilterTouchListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.filterPanel.getVisibility() == View.VISIBLE;
    }
}
