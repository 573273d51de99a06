package com.weltavan.niumowang.other.couponselect.vm;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;

/**
 * Adds nothing to NMWModel; requests go through the presenter's own MFHttpNet.
 */
public class CouponModel extends NMWModel implements ICouponModel {
    public CouponModel(Context context) {
        super(context);
    }
}
