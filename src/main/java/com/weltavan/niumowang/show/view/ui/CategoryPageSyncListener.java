/*
 * Mirrors the sub-category pager's page changes onto the main pager through the inherited link
 * logic, then, once scrolling settles, has the fragment refresh its filter panel for the
 * sub-category page now shown.
 */
package com.weltavan.niumowang.show.view.ui;

import androidx.viewpager.widget.ViewPager;

class CategoryPageSyncListener extends ShowHomeFragment.BaseLinkPageChangeListener {
    final ShowHomeFragment homeFragment;

    CategoryPageSyncListener(ShowHomeFragment homeFragment, ViewPager mSubCategoryVp, ViewPager mainPager) {
        // The pagers reach the base in swapped order, so here the sub-category pager is the one
        // followed and the main pager the one moved.
        homeFragment.super(mSubCategoryVp, mainPager);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Skipped until the sub-category adapter is set, because updateSubCategoryState calls
            // into that adapter.
            if (homeFragment.subCategoryPager.getAdapter() == null) return;

            homeFragment.updateSubCategoryState();
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (homeFragment.subCategoryPager.getAdapter() == null) return;

            homeFragment.updateSubCategoryState();
        }
    }
}
