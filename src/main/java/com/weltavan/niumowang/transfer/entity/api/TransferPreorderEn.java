/*
 * Serializable preorder payload grouping the agreement, the price ranges, the fixed-price options
 * and a flag saying whether fixed pricing is supported.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;
import java.util.List;

public class TransferPreorderEn implements Serializable {
    public TransferProtocolEn agreement;
    public List<PriceRangeEn> priceRanges;
    public List<FixedPriceEn> fixedPrices;
    private boolean supportFixedPrice;

    public boolean isSupportFixedPrice() {
        return supportFixedPrice;
    }

    /**
     * Returns the first option's unit price, or 0 when the list is null or empty, so callers
     * cannot tell a zero price from an absent one.
     */
    public int getFirstFixedPrice() {
        if (fixedPrices != null && fixedPrices.size() > 0) {
            return fixedPrices.get(0).getUnitPrice();
        } else {
            return 0;
        }
    }

}
