package com.weltavan.niumowang.home.tabmain.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltavan.module.ktx.dp2px

/**
 * Spacing of the home feed. Floors span both columns and draw their own margins; the two-column
 * recommend cards get the side margin on their outer edge, half the gap between them and the gap
 * below.
 */
class HomeSpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        val halfGap = 9.dp2px / 2
        if (params.spanIndex == 0) {
            outRect.left = 12.dp2px
            outRect.right = halfGap
        } else {
            outRect.left = halfGap
            outRect.right = 12.dp2px
        }
        outRect.bottom = 9.dp2px
    }
}
