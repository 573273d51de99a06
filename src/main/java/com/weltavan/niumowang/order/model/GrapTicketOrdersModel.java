package com.weltavan.niumowang.order.model;

import com.jaltebex.android.baseapp.model.IBaseModel;

/**
 * Model of the grab-ticket orders screen; its list page loads the orders itself.
 */
public interface GrapTicketOrdersModel extends IBaseModel {
}
