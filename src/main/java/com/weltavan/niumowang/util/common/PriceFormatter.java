package com.weltavan.niumowang.util.common;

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
}
