/*
 * Callbacks that VisibleJobImpl fires on visibility changes. Only the parent-visibility callback
 * must be implemented; the others default to empty.
 */
package com.weltavan.module.base.fragmentvisible

interface OnVisibleListener {
    fun onFragmentFirstVisible() {}

    fun onFragmentInvisible() {}

    fun onFragmentVisible() {}

    /**
     * 寄宿的Fragment中,子Fragment的可视性变化回调
     */
    fun onParentFragmentVisibleChanged(parentVisible: Boolean)
}
