/*
 * bind accepts a null layout and then does nothing; otherwise it sets the spinner colour from the
 * green colour resource.
 */
package com.weltavan.niumowang.util.helper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.R;

/**
 * Gives a pull-to-refresh layout the app's spinner colour.
 */
public final class RefreshHelper {

    private RefreshHelper() {
    }

    public static void bind(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.green);
        }
    }
}
