/*
 * A LinearLayoutManager that can smoothly scroll an item until its center sits on the center of
 * the RecyclerView, at a fixed speed set by screen density. Each smooth2Center call builds a new
 * scroller, aims it at the position and hands it to startSmoothScroll.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.helperui

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    private class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        //让目标view的中心对齐到容器的中心
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int,
            boxEnd: Int, snapPreference: Int
        ): Int {
            // The snap preference is ignored. Example: box 0..1000 and view 1200..1400 give 500 -
            // 1300 = -800, which moves the view toward the start until its center is at 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel. 100 ms per inch of travel, so at 480 dpi each pixel takes
            // about 0.21 ms.
            return 100f / displayMetrics.densityDpi
        }
    }

    fun smooth2Center(recyclerView: RecyclerView?, position: Int) {
        val centerSmoothScroller = CenterSmoothScroller(recyclerView?.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }
}
