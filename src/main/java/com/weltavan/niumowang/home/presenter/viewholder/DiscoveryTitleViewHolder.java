/*
 * Binds a section heading row whose layout root is itself a TextView, so the constructor casts
 * itemView directly and bindData only sets the given text on it.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;

public class DiscoveryTitleViewHolder extends BaseViewHolder<CharSequence> {
    TextView titleView;

    public DiscoveryTitleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.discovery_item_title);
        // The cast requires the layout's root view to be a TextView.
        titleView = (TextView) itemView;

    }

    @Override
    protected void bindData(CharSequence object) {
        titleView.setText(object);
    }
}
