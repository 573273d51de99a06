/*
 * Searches again through the fragment's search presenter, using the tapped keyword row's item as
 * the query.
 */
package com.weltavan.niumowang.view.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped keyword row is searched again.
 */
class TagItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchFragment fragment;

    TagItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The tap is ignored when the presenter is unset or the row holds no item; otherwise the
        // item's toString is the query text.
        if (fragment.presenter != null && item != null) {
            fragment.presenter.search(item.toString());
        }
    }
}
