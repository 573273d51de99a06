/*
 * Item decoration for a single-line list. It pads the leading side of the first item and the
 * trailing side of the last item with edgeSpacing, and gives each side between neighbours half of
 * spacing. orientation decides whether top and bottom or left and right are set; the other two
 * sides stay zero.
 */
package com.weltavan.module.third.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingLayoutManager(
    private val orientation: Int,
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Any value other than RecyclerView.VERTICAL is handled as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            // Position 0 is checked first, so in a one-item list that item gets edgeSpacing on its
            // leading side and spacing / 2 on its trailing side.
            if (position == 0) {
                outRect.top = edgeSpacing
                outRect.bottom = spacing / 2
            } else if (position == count - 1) {
                outRect.top = spacing / 2
                outRect.bottom = edgeSpacing
            } else {
                outRect.top = spacing / 2
                outRect.bottom = spacing / 2
            }
        } else {
            if (position == 0) {
                outRect.left = edgeSpacing
                outRect.right = spacing / 2
            } else if (position == count - 1) {
                outRect.left = spacing / 2
                outRect.right = edgeSpacing
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
    }
}
