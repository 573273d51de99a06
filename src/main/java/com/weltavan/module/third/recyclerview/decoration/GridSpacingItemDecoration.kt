/*
 * Item decoration that gives every cell of a fixed-column grid its margins: edge spacing on the
 * outermost columns and rows, and half the inner gap on each inner side, so two neighbours add up
 * to the full gap. Column and row come only from position % spanCount and position / spanCount, so
 * items are taken as one span each, filled row by row.
 */
package com.weltavan.module.third.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpacing: Int,
    private val vSpacing: Int,
    private val hEdgeSpacing: Int,
    private val vEdgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with spanCount 3, position 4 gives column 1 and row 1, so every side gets half
        // of its spacing.
        val column = position % spanCount
        val count = parent.adapter?.itemCount ?: 0
        if (column == 0) {
            outRect.left = hEdgeSpacing
            outRect.right = hSpacing / 2
        } else if (column == spanCount - 1) {
            outRect.left = hSpacing / 2
            outRect.right = hEdgeSpacing
        } else {
            outRect.left = hSpacing / 2
            outRect.right = hSpacing / 2
        }
        val rowPosition = position / spanCount
        // Index of the last row; with 7 items and spanCount 3 it is 2. The first-row check runs
        // first, so a single-row grid gets vEdgeSpacing only on top.
        val totalRow = (count - 1) / spanCount
        if (rowPosition == 0) {
            outRect.top = vEdgeSpacing
            outRect.bottom = vSpacing / 2
        } else if (rowPosition == totalRow) {
            outRect.top = vSpacing / 2
            outRect.bottom = vEdgeSpacing
        } else {
            outRect.top = vSpacing / 2
            outRect.bottom = vSpacing / 2
        }
    }
}
