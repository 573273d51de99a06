package com.weltavan.niumowang.show.showdetail;

import android.content.Context;

import com.chenenyu.router.Router;

/**
 * Opens the show detail page (route show_detail, read by ShowDetailV2Activity as showOID).
 */
public final class ShowDetailNavigator {

    private ShowDetailNavigator() {
    }

    /**
     * Does nothing without a context or a show id.
     */
    public static void openShowDetailActivity(Context context, String showOID) {
        if (context == null || showOID == null || showOID.isEmpty()) {
            return;
        }
        Router.build("show_detail")
                .with("showOID", showOID)
                .go(context);
    }
}
