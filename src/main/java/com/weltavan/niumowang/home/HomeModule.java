package com.weltavan.niumowang.home;

import android.content.Context;

/**
 * State of the stand-alone home module that its views read: init must run before they are built.
 */
public final class HomeModule {

    /**
     * Width in px of one discount show card: a third of the screen width.
     */
    public static int itemWidth;

    private HomeModule() {
    }

    public static void init(Context context) {
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
    }
}
