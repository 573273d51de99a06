/*
 * Shows a fixed separator row inflated from order_recycle_item_line. bindData ignores its String
 * item, so binding never changes the row.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.order.R;

public class OrderLineViewHolder extends BaseViewHolder<String> {
    public OrderLineViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.order_recycle_item_line);
    }

    @Override
    protected void bindData(String o) {

    }
}
