/*
 * Single callback whose flag selects between showing top content and refreshing.
 */
package com.weltavan.niumowang.app.common;

public interface IScrollTopOrRefreshView {
    void showTopContentOrRefresh(boolean isRefresh);
}
