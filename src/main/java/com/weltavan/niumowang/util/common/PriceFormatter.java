package com.weltavan.niumowang.util.common;

import com.weltavan.niumowang.app.helper.PriceHelper;

/**
 * Prices as the old show list shows them.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * The price rounded to cents.
     */
    public static double roundPrice(float price) {
        return Math.round(price * 100d) / 100d;
    }

    /**
     * The price in whole yuan, rounded half up.
     */
    public static int formatPrice(float price) {
        return PriceHelper.getFormatPrice(price);
    }
}
