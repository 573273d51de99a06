package com.weltavan.niumowang.other.couponselect.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;

/**
 * Empty type so the presenter can be typed over a coupon model.
 */
public interface ICouponModel extends IBaseModel {
}
