/*
 * Model type with no members of its own beyond IBaseModel.
 */
package com.weltavan.niumowang.order.checkin.model;

import com.jaltebex.android.baseapp.model.IBaseModel;

public interface ITicketPickUpModel extends IBaseModel {

}
