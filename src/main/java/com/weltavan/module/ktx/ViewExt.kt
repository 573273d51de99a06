/*
 * Extension helpers that set a possibly null View's visibility, detach a view from its parent, and
 * convert numbers between sp, dp and px through LuxScreenUtil; a null receiver makes the
 * visibility helpers do nothing.
 */
package com.weltavan.module.ktx

import android.view.View
import android.view.ViewGroup

import com.weltavan.module.utils.lux.LuxScreenUtil

fun View?.visibleOrGone(visible: Boolean) {
    if (visible) {
        this?.visibility = View.VISIBLE
    } else {
        this?.visibility = View.GONE
    }
}

fun View?.visibleOrInvisible(visible: Boolean) {
    if (visible) {
        this?.visibility = View.VISIBLE
    } else {
        this?.visibility = View.INVISIBLE
    }
}

/**
 * Returns false for a null view or one its parent does not list as a child, and true when already
 * detached or after removal.
 */
fun View?.removeSelfFromParent(): Boolean {
    if (this == null) {
        return false
    }
    if (this.parent == null) {
        return true
    }
    // Ending the animation and any pending view transition first lets a view that is still
    // animating out be settled before the index check and removal.
    this.clearAnimation()
    (this.parent as ViewGroup?)?.endViewTransition(this)
    // Elvis binds tighter than the comparison, so a parent that is not a ViewGroup gives -1 and
    // returns false.
    return if ((this.parent as ViewGroup?)?.indexOfChild(this) ?: -1 < 0) {
        false
    } else {
        (this.parent as ViewGroup?)?.removeView(this)
        true
    }
}


val Number.sp2px: Int
    get() {
        return LuxScreenUtil.sp2px(this.toFloat())
    }

/**
 * Goes through the Int-returning sp2px, so the Float never has a fraction, unlike dp2px_f.
 */
val Number.sp2px_f: Float
    get() {
        return LuxScreenUtil.sp2px(this.toFloat()).toFloat()
    }

val Number.dp2px: Int
    get() {
        return LuxScreenUtil.dp2px(this.toFloat())
    }

val Number.dp2px_f: Float
    get() {
        return LuxScreenUtil.dp2px_f(this.toFloat())
    }

val Number.px2dp_f: Float
    get() {
        return LuxScreenUtil.px2dp(this.toFloat())
    }

/**
 * Int receivers resolve to these more specific overloads instead of the Number versions.
 */
val Int.dp2px: Int
    get() {
        return LuxScreenUtil.dp2px(this.toFloat())
    }
val Int.dp2px_f: Float
    get() {
        return LuxScreenUtil.dp2px_f(this.toFloat())
    }

val Int.px2dp: Int
    get() {
        return LuxScreenUtil.px2dp(this.toFloat()).toInt()
    }

val Int.px2dp_f: Float
    get() {
        return LuxScreenUtil.px2dp(this.toFloat())
    }
