/*
 * Treats child 0 as the content and the other children as menu buttons placed just outside it,
 * then reveals them by scrolling the whole layout sideways. scrollX 0 is closed; menuWidth, or
 * -menuWidth when leftSwipe is off, is fully open. A horizontal drag past touchSlop is intercepted
 * and moves scrollX with the finger inside that range. On release, a Scroller animation stepped in
 * computeScroll either opens or closes the menu. quickClose and detach return it to 0 at once.
 */
package com.weltavan.module.third.swipemenu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import com.weltavan.niumowang.app.R
import kotlin.math.abs

/**
 * List item whose first child is the content and whose other children are menu buttons laid out
 * beside it; swiping sideways reveals the menu. Attributes: swipeEnable (default true), leftSwipe
 * (menu on the right, revealed by swiping left; default true), ios (a new touch first closes an open
 * menu; default true).
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var isSwipeEnable = true
    private var isLeftSwipe = true
    private var isIos = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0)
        isSwipeEnable = array.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true)
        isLeftSwipe = array.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true)
        isIos = array.getBoolean(R.styleable.SwipeMenuLayout_ios, true)
        array.recycle()
    }

    /**
     * menuWidth is rebuilt on each pass from the visible buttons, each measured at its own width
     * and exactly the content height: buttons 60 and 90 wide give 150. The buttons take their
     * height from child 0, which is measured first.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentHeight = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                contentHeight = child.measuredHeight
            } else {
                child.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                )
                menuWidth += child.measuredWidth
            }
        }
        // Only the content's width counts, since the menu lies outside the visible area; the
        // height is not resolved against the spec.
        val content = getChildAt(0)
        setMeasuredDimension(
            resolveSize((content?.measuredWidth ?: 0) + paddingLeft + paddingRight, widthMeasureSpec),
            contentHeight + paddingTop + paddingBottom
        )
    }

    /**
     * With leftSwipe, buttons go rightwards from the content's right edge; otherwise they go
     * leftwards from paddingLeft, with the first button nearest the content.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var right = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (i == 0) {
                child.layout(paddingLeft, paddingTop, paddingLeft + child.measuredWidth, paddingTop + child.measuredHeight)
                left = paddingLeft + child.measuredWidth
                right = paddingLeft
            } else if (isLeftSwipe) {
                child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
                left += child.measuredWidth
            } else {
                child.layout(right - child.measuredWidth, paddingTop, right, paddingTop + child.measuredHeight)
                right -= child.measuredWidth
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                // iOS style: touching an item whose menu is open only closes it
                if (isIos && scrollX != 0 && !isOnMenu(ev.x)) {
                    smoothClose()
                    return true
                }
            }
            // Once the finger moves sideways past touchSlop, the parent is barred from
            // intercepting and this layout takes the gesture. lastX still holds the down point, so
            // the first scroll covers the whole distance.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left raises scrollX: scrollX 0, lastX 200 and x 170 give 30.
                // clamp then keeps the value between closed and fully open.
                val target = (scrollX + (lastX - event.x)).toInt()
                scrollTo(clamp(target), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the menu it opens: with menuWidth 150, 80 opens and 70 closes. If a
                // close animation is still running (not finished, finalX 0), release closes
                // instead.
                if (abs(scrollX) > menuWidth / 2 && (scroller.isFinished || scroller.finalX != 0)) smoothExpand() else smoothClose()
            }
        }
        return true
    }

    private fun isOnMenu(x: Float): Boolean {
        // x is in view coordinates while the content is shifted by scrollX: with leftSwipe, width
        // 300 and scrollX 150, the menu covers x above 150.
        return if (isLeftSwipe) x > width - scrollX else x < -scrollX
    }

    private fun clamp(target: Int): Int {
        return if (isLeftSwipe) target.coerceIn(0, menuWidth) else target.coerceIn(-menuWidth, 0)
    }

    fun smoothExpand() {
        val end = if (isLeftSwipe) menuWidth else -menuWidth
        scroller.startScroll(scrollX, 0, end - scrollX, 0)
        invalidate()
    }

    fun smoothClose() {
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        invalidate()
    }

    /**
     * Closes at once, e.g. when the item view is reused for another row.
     */
    fun quickClose() {
        // Stopping the scroller keeps computeScroll from moving the view back after the jump.
        scroller.forceFinished(true)
        scrollTo(0, 0)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        // A view detached while its menu is open comes back closed.
        quickClose()
        super.onDetachedFromWindow()
    }
}
