/*
 * Gives every item the same offsets, horizontalSpace to its right and verticalSpace below,
 * whatever its position, so the last item of a row and the last row get them too.
 */
package com.weltavan.module.third.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局(FlexboxLayoutManager)中条目之间的间距：右侧留 horizontalSpace，下方留 verticalSpace
 */
class FlexboxSpaceItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalSpace
        outRect.bottom = verticalSpace
    }
}
