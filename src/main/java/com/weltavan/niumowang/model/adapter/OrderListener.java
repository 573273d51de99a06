package com.weltavan.niumowang.model.adapter;

import com.weltavan.niumowang.entity.OrderEn;

/**
 * Told of a tapped order row and of its two action buttons (shown for unpaid orders).
 */
public interface OrderListener {
    void onOrderClick(OrderEn order);

    void onFirstAction(OrderEn order);

    void onSecondAction(OrderEn order);
}
