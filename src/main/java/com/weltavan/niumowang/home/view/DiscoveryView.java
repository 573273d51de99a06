package com.weltavan.niumowang.home.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the discovery page.
 */
public interface DiscoveryView extends ICommonView {

    /**
     * Resets the toolbar to its look at the top of the list.
     */
    void initTopTitleBackground();

    void scrollTop();

    void setSiteName(String siteName);
}
