package com.weltavan.niumowang.home.view.ui;

import android.view.View;

/**
 * Follows the home list's vertical scroll and turns it into a scale from 0 (at the top) to 1
 * (scrolled by the height of the title bar's search area, or more).
 */
public class ScrollScaleHelper {
    private final View searchView;
    private int scrollY;

    public ScrollScaleHelper(View searchView) {
        this.searchView = searchView;
    }

    public void onScrolled(int dy) {
        scrollY = Math.max(0, scrollY + dy);
    }

    public float getScale() {
        int range = HomeFragment.mTopSearchBarHeight > 0 ? HomeFragment.mTopSearchBarHeight : searchView.getHeight();
        if (range <= 0) return 0f;
        return Math.min(1f, scrollY / (float) range);
    }

    public void resetScrollStatus() {
        scrollY = 0;
    }
}
