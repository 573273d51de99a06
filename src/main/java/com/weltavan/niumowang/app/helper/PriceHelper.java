/*
 * Rounds prices to whole numbers, half up: 2.5 gives 3 and -2.5 gives -2.
 */
package com.weltavan.niumowang.app.helper;

public class PriceHelper {
    public static final float PRICE_ZERO = 0.0001f;
    public static int getFormatPrice(float price) {
        return Math.round(price);
    }
    public static int getFormatPrice(double price) {
        return (int) Math.round(price);
    }
}
