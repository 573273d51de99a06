package com.weltavan.niumowang.show.view.ui;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * A screen hosting a show list page as ShowTypeListPresenter sees it.
 */
public interface LocationPermissionCallback extends ICommonView {
    void setWindowTitle(String title);
}
