/*
 * Serializable, read-only view of the award points for an order: amount, threshold, point count
 * and total, plus a usage state.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class OrderAvalablePointEn implements Serializable {

    int amount;

    int threshold;

    int awardPoint;

    int awardPointUsageState;

    int awardPointTotal;


    public int getAmount() {
        return amount;
    }

    public int getAwardPoint() {
        return awardPoint;
    }

    public int getAwardPointTotal() {
        return awardPointTotal;
    }

    public int getAwardPointUsageState() {
        return awardPointUsageState;
    }

    public int getThreshold() {
        return threshold;
    }


    /**
     * Points are shown only when awardPointUsageState is exactly 1; 0, 2 or any other value hides
     * them.
     */
    public boolean isPointVisible() {
        return awardPointUsageState == 1;
    }
}
