package com.weltavan.niumowang.adapter;

import com.weltavan.niumowang.entity.OrderEn;

/**
 * Told of a tapped order row.
 */
public interface OnOrderClickListener {
    void onOrderClick(OrderEn order);
}
