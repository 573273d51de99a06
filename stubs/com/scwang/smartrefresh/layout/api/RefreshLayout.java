// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
