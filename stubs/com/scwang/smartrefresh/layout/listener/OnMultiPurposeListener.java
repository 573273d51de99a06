// Stand-in for SmartRefreshLayout 1.x's OnMultiPurposeListener (com.scwang.smartrefresh.layout.listener): the header's
// movement (percent 1 = pulled by its full height).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener {
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
