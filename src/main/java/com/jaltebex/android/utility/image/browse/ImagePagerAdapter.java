/*
 * Feeds a ViewPager one BrowseFragment per entry of BrowseImageUI's images list, reading that list
 * on every call instead of holding its own copy.
 */
package com.jaltebex.android.utility.image.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One BrowseFragment a page, over BrowseImageUI's images.
 */
class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private final BrowseImageUI ui;

    ImagePagerAdapter(BrowseImageUI ui, FragmentManager fm) {
        super(fm);
        this.ui = ui;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call, because the state adapter can destroy pages and ask
        // for them again.
        return BrowseFragment.newInstance(ui.images.get(position));
    }

    @Override
    public int getCount() {
        return ui.images.size();
    }
}
