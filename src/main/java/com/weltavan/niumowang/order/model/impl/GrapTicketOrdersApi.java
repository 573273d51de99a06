/*
 * Adds no requests or state of its own; everything comes from NMWModel and the context passed up
 * to it.
 */
package com.weltavan.niumowang.order.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.order.model.GrapTicketOrdersModel;

public class GrapTicketOrdersApi extends NMWModel implements GrapTicketOrdersModel {

    public GrapTicketOrdersApi(Context context) {
        super(context);
    }
}
