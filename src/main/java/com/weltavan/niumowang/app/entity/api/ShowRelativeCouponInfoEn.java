/*
 * Carries coupon counts, a message and the list of coupons that can be claimed, with two yes-or-no
 * checks.
 */
package com.weltavan.niumowang.app.entity.api;

import java.util.List;

public class ShowRelativeCouponInfoEn {
    public int availableGetCount;
    public List<CouponEn> availableGetCoupons;
    public int availableUseCount;
    public String msg;

    /**
     * Reads only the count, so it can be true while the coupon list is null or empty.
     */
    public boolean isAvailable(){
        return availableGetCount > 0;
    }
    public boolean isAvailableGetCouponNotEmpty(){
        return availableGetCoupons != null && !availableGetCoupons.isEmpty();
    }
}
