package com.weltavan.niumowang.ui.show;

import android.view.View;

/**
 * The type header opens (or, when open, closes) the type list.
 */
class FilterOpenListener implements View.OnClickListener {

    private final ShowFragment fragment;

    FilterOpenListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onSortChanged(ShowFragment.SORTBY_DATE);
    }
}
