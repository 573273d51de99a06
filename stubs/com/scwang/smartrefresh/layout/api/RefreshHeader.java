// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout.api): the view shown above
// the content while it is pulled down. SmartRefreshLayout takes its first child that is a RefreshHeader as header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
