/*
 * Copies each selected page position into BrowseImageUI's currentIndex, so the UI's shared index
 * follows the user's swipes through the pager.
 */
package com.jaltebex.android.utility.image.browse;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps BrowseImageUI's current index on the page shown.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final BrowseImageUI ui;

    ImagePageChangeListener(BrowseImageUI ui) {
        this.ui = ui;
    }

    @Override
    public void onPageSelected(int position) {
        ui.currentIndex = position;
    }
}
