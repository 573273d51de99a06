/*
 * Sets the app main color as the refresh spinner color scheme of a SwipeRefreshLayout; it does
 * nothing when the layout is null.
 */
package com.weltavan.niumowang.app.helper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mf.common.res.R;

public class ResourceHelper {
    public static void setSwipeRefreshLayoutColors(SwipeRefreshLayout swipeRefreshLayout) {
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setColorSchemeResources(R.color.AppMainColor);
        }
    }
}
