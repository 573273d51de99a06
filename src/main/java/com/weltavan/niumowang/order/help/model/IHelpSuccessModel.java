package com.weltavan.niumowang.order.help.model;

import com.weltavan.android.baseapp.model.IBaseModel;

/**
 * Adds nothing beyond IBaseModel.
 */
public interface IHelpSuccessModel extends IBaseModel {
}
