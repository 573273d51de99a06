/*
 * Inflates the fixed top heading row of the discovery list. All of its content comes from the
 * layout, so bindData ignores the string it receives.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;

public class DiscoveryTopTitleViewHolder extends BaseViewHolder<String> {

    public DiscoveryTopTitleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.discovery_item_top_title);

    }

    @Override
    protected void bindData(String object) {
        // Noop
    }
}
