package com.weltavan.niumowang.order.view;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * View of the order list screens. The tabbed screen (OrderActivity) is handed its pager adapter
 * and start tab; the single-list screen (OrderListActivity) shows one list and needs neither.
 */
public interface OrderListView extends OrderFragmentView {

    default void setAdapter(FragmentPagerAdapter pagerAdapter) {
    }

    default void setCurrentFragment(int index) {
    }
}
