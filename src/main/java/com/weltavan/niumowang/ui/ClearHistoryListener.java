package com.weltavan.niumowang.ui;

import android.view.View;

/**
 * The clear button empties the host's history; the fragment then shows its empty view.
 */
class ClearHistoryListener implements View.OnClickListener {

    private final HistorySearchFragment fragment;

    ClearHistoryListener(HistorySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.host.clearHistory();
        fragment.setupData();
    }
}
