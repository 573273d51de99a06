package com.weltavan.niumowang.base.pullrefresh;

import android.view.View;

/**
 * Control of a list's footer row.
 */
public interface FooterControl {

    void hideFooter();

    void showFooterNoMoreData();

    View getFooterView();
}
