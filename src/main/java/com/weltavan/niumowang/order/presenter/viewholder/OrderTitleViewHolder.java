/*
 * Shows a section title row. The root view of order_recycle_item_title must be a TextView, because
 * bindData casts itemView and sets the given String as its text.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.order.R;

public class OrderTitleViewHolder extends BaseViewHolder<String> {

    public OrderTitleViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.order_recycle_item_title);
    }

    @Override
    protected void bindData(String title) {
        ((TextView) itemView).setText(title);
    }
}
