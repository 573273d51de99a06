/*
 * Extension helpers on a nullable RecyclerView: one attaches a divider built from a drawable
 * resource, the other moves the list back to its first item. Both do nothing when the receiver is
 * null.
 */
package com.weltavan.module.third.recyclerview

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weltavan.module.utils.LLogUtils

/**
 * Returns false only for a null receiver. Otherwise a divider is always added, and it keeps the
 * default divider look when the drawable resource resolves to null.
 */
fun RecyclerView?.decorationDivider(orientation: Int, drawableId: Int): Boolean {
    val item = this ?: return false
    val ctx = item.context
    val dividerItemDecoration = DividerItemDecoration(ctx, orientation)
    ContextCompat.getDrawable(ctx, drawableId)?.let { drawable ->
        LLogUtils.v("height = ${drawable.intrinsicHeight}")
        dividerItemDecoration.setDrawable(drawable)
    }
    item.addItemDecoration(dividerItemDecoration)
    return true
}

fun RecyclerView?.scroll2Top() {
    // Layout managers other than these two are left untouched.
    when (val layoutManager = this?.layoutManager) {
        is LinearLayoutManager -> {
            this?.smoothScrollToPosition(0)
            // After the smooth scroll is requested, item 0 is also placed directly at offset zero.
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        is StaggeredGridLayoutManager -> {
            this?.smoothScrollToPosition(0)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
}
