package com.weltavan.niumowang.order.presenter;

import android.content.Context;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.app.entity.api.TypeEn;

/**
 * Opens the courier tracking screen of an order's express, with the extras it reads.
 */
public class ExpressLauncher {

    public static void launch(Context context, TypeEn express, String expressNo) {
        Router.build("order_express_detail")
                .with("express:com", express != null ? express.text : null)
                .with("express:name", express != null ? express.displayName : null)
                .with("express:no", expressNo)
                .go(context);
    }
}
