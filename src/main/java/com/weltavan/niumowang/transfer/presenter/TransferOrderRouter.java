package com.weltavan.niumowang.transfer.presenter;

import android.content.Context;

import com.chenenyu.router.Router;

/**
 * Opens a transfer order's detail screen by its route.
 */
public class TransferOrderRouter {

    public static void openOrderDetail(Context context, String transferOrderOID) {
        Router.build("transfer_order_detail").with("transfer:orderOid", transferOrderOID).go(context);
    }
}
