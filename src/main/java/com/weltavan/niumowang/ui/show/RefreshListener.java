/*
 * Restarts the show list from the beginning on pull-to-refresh.
 */
package com.weltavan.niumowang.ui.show;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pulling down loads the first page again.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ShowFragment fragment;

    RefreshListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // With offset 0 the request asks for the first page, and ShowListCallback replaces the
        // list instead of appending.
        fragment.filterState.reset();
        fragment.loadData();
    }
}
