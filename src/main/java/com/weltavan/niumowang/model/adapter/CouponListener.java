package com.weltavan.niumowang.model.adapter;

import com.weltavan.niumowang.entity.CouponEn;

/**
 * Told of a tapped coupon row.
 */
public interface CouponListener {
    void onCouponClick(CouponEn coupon);
}
