/*
 * Empty contract that adds nothing beyond IBaseModel.
 */
package com.weltavan.niumowang.order.help.model;

import com.jaltebex.android.baseapp.model.IBaseModel;

public interface IHelpSuccessModel extends IBaseModel {
}
