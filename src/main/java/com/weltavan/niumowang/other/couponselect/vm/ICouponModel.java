package com.weltavan.niumowang.other.couponselect.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * Coupon model of the coupon pages: the user's coupons page by page, and adding one by its code.
 */
public interface ICouponModel extends IBaseModel {

    BaseListEn<CouponEn> getCouponEnList();

    void loadingData(BaseFilterParams filterParams, ResponseListener listener);

    void addCoupon(String couponCode, ResponseListener listener);
}
