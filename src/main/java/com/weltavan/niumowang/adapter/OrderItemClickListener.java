package com.weltavan.niumowang.adapter;

import android.view.View;

import com.weltavan.niumowang.entity.OrderEn;

/**
 * Hands the order on the tapped row's tag to the adapter's order listener, if any.
 */
class OrderItemClickListener implements View.OnClickListener {

    private final OrderRecyclerAdapter adapter;

    OrderItemClickListener(OrderRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.orderClickListener != null) {
            adapter.orderClickListener.onOrderClick((OrderEn) view.getTag());
        }
    }
}
