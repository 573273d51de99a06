package com.weltavan.niumowang.ui.show;

import android.view.View;

/**
 * The filter label opens (or, when open, closes) the order list.
 */
class FilterCloseListener implements View.OnClickListener {

    static final int SORTBY_ORDER = 200;

    private final ShowFragment fragment;

    FilterCloseListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onSortChanged(SORTBY_ORDER);
    }
}
