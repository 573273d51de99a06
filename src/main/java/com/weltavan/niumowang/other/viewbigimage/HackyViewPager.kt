package com.weltavan.niumowang.other.viewbigimage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for zoomable images. A multi-touch gesture in a PhotoView child can make ViewPager's
 * touch handling throw "pointerIndex out of range"; such events are swallowed here instead of
 * crashing. While isLocked is true the pager neither intercepts nor handles swipes.
 */
class HackyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var isLocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isLocked) {
            return false
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (isLocked) {
            return false
        }
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun toggleLock() {
        isLocked = !isLocked
    }
}
