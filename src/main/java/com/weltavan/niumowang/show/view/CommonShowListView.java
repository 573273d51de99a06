package com.weltavan.niumowang.show.view;

import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The show list pager screen (discount or recent shows by type), with the calls its screen
 * implements.
 */
public interface CommonShowListView extends ICommonView {
    void setAdpter(PagerAdapter adapter);

    void setCurrentItemForViewPager(int position);

    void setCustomTitle(CharSequence text);
}
