/*
 * Makes a WebView a nested-scrolling child. onTouchEvent offers each vertical drag step to the
 * parent before the page scrolls, then passes on whatever the page left unscrolled. The
 * nested-scrolling methods forward to a NestedScrollingChildHelper. WebView gets a copy of each
 * event shifted by nestedOffsetY, so its coordinates stay steady while the parent moves this view.
 */
package com.weltavan.niumowang.show.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A WebView inside a scrolling parent (NestedScrollView): vertical drags are offered to the parent
 * first through nested scrolling, so the page and the parent scroll as one.
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), NestedScrollingChild {

    // Built in init: WebView's own constructor may already ask for nested scrolling.
    private var childHelper: NestedScrollingChildHelper? = null
    /**
     * These out-arrays are reused on every move; index 1 holds the parent's vertical consumption
     * or this view's shift in the window.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    /**
     * The previous touch y in view coordinates, corrected for this view's own movement, so the
     * next delta counts only finger motion.
     */
    private var lastY = 0
    /**
     * The total window shift during the current gesture; it is reset on each ACTION_DOWN.
     */
    private var nestedOffsetY = 0

    init {
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy is shifted and passed on, which leaves the original event untouched; the copy is
        // recycled before returning.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        val y = ev.y.toInt()
        val handled: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaY = lastY - y
                // The parent takes its share of the drag first; the page scrolls the rest.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // If the view moved up 10 px (offset -10), a still finger reads 10 px lower next
                // time, so lastY becomes y + 10 and the next delta is 0.
                lastY = y - scrollOffset[1]
                val oldScrollY = scrollY
                handled = super.onTouchEvent(event)
                // This is how far WebView itself scrolled; the rest of deltaY goes to the parent
                // as unconsumed.
                val scrolledY = scrollY - oldScrollY
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }
            else -> {
                // Up, cancel and every other action end the nested scroll.
                stopNestedScroll()
                handled = super.onTouchEvent(event)
            }
        }
        event.recycle()
        return handled
    }

    /**
     * Until childHelper exists, these calls do nothing and the queries below report false.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper?.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper?.isNestedScrollingEnabled ?: false

    override fun startNestedScroll(axes: Int): Boolean = childHelper?.startNestedScroll(axes) ?: false

    override fun stopNestedScroll() {
        childHelper?.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean = childHelper?.hasNestedScrollingParent() ?: false

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        childHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow) ?: false

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) ?: false

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper?.dispatchNestedFling(velocityX, velocityY, consumed) ?: false

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper?.dispatchNestedPreFling(velocityX, velocityY) ?: false
}
