package com.weltavan.niumowang.show.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltavan.module.ktx.dp2px

/**
 * Spacing for the two-column staggered show grid: single-column cards get an edge margin on their
 * outer side, half the gap on the inner side and a gap below; full-span rows keep no offset.
 */
class SearchResultItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        val edge = 12.dp2px
        val halfGap = 9.dp2px / 2
        if (params.spanIndex == 0) {
            outRect.left = edge
            outRect.right = halfGap
        } else {
            outRect.left = halfGap
            outRect.right = edge
        }
        outRect.bottom = 9.dp2px
    }
}
