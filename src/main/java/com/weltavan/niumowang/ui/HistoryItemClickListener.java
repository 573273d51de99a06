package com.weltavan.niumowang.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped history keyword is searched again by the host activity.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    private final HistorySearchFragment fragment;

    HistoryItemClickListener(HistorySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.host.setKeyword(fragment.historyAdapter.getItem(position));
    }
}
