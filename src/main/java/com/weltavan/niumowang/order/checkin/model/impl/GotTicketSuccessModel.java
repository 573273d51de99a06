/*
 * Model implementation with no behaviour of its own; it only passes the context to NMWModel.
 */
package com.weltavan.niumowang.order.checkin.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.order.checkin.model.IGotTicketSuccessModel;

public class GotTicketSuccessModel extends NMWModel implements IGotTicketSuccessModel {
    public GotTicketSuccessModel(Context context) {
        super(context);
    }
}
