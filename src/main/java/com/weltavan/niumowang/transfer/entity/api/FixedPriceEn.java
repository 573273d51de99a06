/*
 * Read-only serializable pair of a unit price and a count describing one fixed-price option.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

public class FixedPriceEn implements Serializable {
    int unitPrice;
    int count;

    public int getUnitPrice() { return unitPrice; }

    public int getCount() { return count; }

}
