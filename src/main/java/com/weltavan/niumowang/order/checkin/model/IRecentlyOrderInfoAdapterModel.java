/*
 * Model type that adds no members to IBaseModel.
 */
package com.weltavan.niumowang.order.checkin.model;

import com.jaltebex.android.baseapp.model.IBaseModel;

public interface IRecentlyOrderInfoAdapterModel extends IBaseModel {
}
