/*
 * Orders and filters coupon lists by the integer code in each coupon's status.
 * sortCouponsByStataus regroups the caller's own list and keeps the relative order inside each
 * group. filterAvaliableCoupons builds a separate list that holds only the available coupons.
 */
package com.weltavan.niumowang.other.helper;

import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.other.entity.EntityConstants;

import java.util.ArrayList;
import java.util.List;

public class EntityHelper {

    public static List<CouponEn> sortCouponsByStataus(List<CouponEn> couponEns) {
        // Null, empty or single-item lists are returned unchanged because there is nothing to
        // reorder.
        if (couponEns != null && couponEns.size() > 1) {
            List<CouponEn> usableList = new ArrayList<>();
            List<CouponEn> usedList = new ArrayList<>();
            List<CouponEn> unUseableList = new ArrayList<>();
            // Elements must be non-null. For example, status codes [3, 1, null, 2, 1] end up as
            // [1, 1, 2, 3, null], because expired coupons and coupons with no status share the
            // last group.
            for (CouponEn couponEn : couponEns) {
                TypeEn couponState = couponEn.couponStatus;
                if (couponState != null && couponState.code == EntityConstants.COUPON_AVALIBALE) {
                    usableList.add(couponEn);
                } else if (couponState != null && couponState.code == EntityConstants.COUPON_USED) {
                    usedList.add(couponEn);
                } else {
                    unUseableList.add(couponEn);
                }
            }
            // The input list is rewritten in place, so it must be modifiable, and callers holding
            // it see the new order.
            couponEns.clear();
            couponEns.addAll(usableList);
            couponEns.addAll(usedList);
            couponEns.addAll(unUseableList);
        }
        return couponEns;
    }

    /**
     * For a non-null list, returns a new list holding only the available ones in their
     * original order. The input list is not modified.
     */
    public static List<CouponEn> filterAvaliableCoupons(List<CouponEn> couponEns) {
        if (couponEns != null) {
            List<CouponEn> usableList = new ArrayList<>();
            for (CouponEn couponEn : couponEns) {
                TypeEn couponState = couponEn.couponStatus;
                if (couponState != null && couponState.code == EntityConstants.COUPON_AVALIBALE) {
                    usableList.add(couponEn);
                }
            }
            return usableList;
        }
        // A null input returns null.
        return couponEns;
    }
}
