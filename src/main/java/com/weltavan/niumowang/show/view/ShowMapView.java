package com.weltavan.niumowang.show.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The venue map screen as ShowMapPresenter sees it, with the calls its screen implements.
 */
public interface ShowMapView extends ICommonView {
    void setAddress(String venueName, String address);

    void setTitleView(String title);
}
