/*
 * Bare implementation of IRecentlyOrderInfoAdapterModel that only forwards its context to NMWModel
 * and adds no state or methods.
 */
package com.weltavan.niumowang.order.checkin.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.order.checkin.model.IRecentlyOrderInfoAdapterModel;

public class RecentlyOrderInfoAdapterModel extends NMWModel implements IRecentlyOrderInfoAdapterModel {
    public RecentlyOrderInfoAdapterModel(Context context) {
        super(context);
    }
}
