package com.weltavan.niumowang.common.util;

import com.weltavan.niumowang.app.helper.PriceHelper;

/**
 * Prices as the old show detail shows them.
 */
public final class OrderHelper {

    private OrderHelper() {
    }

    /**
     * The price in whole yuan, rounded half up.
     */
    public static int formatPrice(float price) {
        return PriceHelper.getFormatPrice(price);
    }
}
