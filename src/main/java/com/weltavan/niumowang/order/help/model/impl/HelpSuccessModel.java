/*
 * Adds no behaviour of its own; it only passes the context to NMWModel and implements the empty
 * IHelpSuccessModel.
 */
package com.weltavan.niumowang.order.help.model.impl;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.order.help.model.IHelpSuccessModel;

public class HelpSuccessModel extends NMWModel implements IHelpSuccessModel {
    public HelpSuccessModel(Context context) {
        super(context);
    }
}
