/*
 * Forwards a tap on the clear button to the fragment's search presenter, which empties the
 * history.
 */
package com.weltavan.niumowang.view.ui;

import android.view.View;

/**
 * The clear button empties the search history.
 */
class FragmentClearClickListener implements View.OnClickListener {

    private final SearchFragment fragment;

    FragmentClearClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The presenter may not be set yet; a tap then does nothing.
        if (fragment.presenter != null) {
            fragment.presenter.clearHistory();
        }
    }
}
