/*
 * Applies the shared refresh style to a possibly null SwipeRefreshLayout: the spinner ends 64 dp
 * down from the top, and ResourceHelper supplies its colors.
 */
package com.weltavan.module.third.swiperefreshlayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.helper.ResourceHelper

/**
 * @klassName SwipeRefreshLayoutExt
 */
fun SwipeRefreshLayout?.initCustomView() {
    this?.setProgressViewOffset(false, 0, 64.dp2px)
    ResourceHelper.setSwipeRefreshLayoutColors(this)
}
