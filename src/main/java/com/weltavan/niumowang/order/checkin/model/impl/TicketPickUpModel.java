/*
 * Implements ITicketPickUpModel with only a constructor that hands the context to NMWModel; it
 * holds no state.
 */
package com.weltavan.niumowang.order.checkin.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.order.checkin.model.ITicketPickUpModel;

public class TicketPickUpModel extends NMWModel implements ITicketPickUpModel {

    public TicketPickUpModel(Context context) {
        super(context);
    }
}
