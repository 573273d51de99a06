/*
 * Callback for a click on a RecyclerView row, receiving the row's holder, its nullable item and
 * its position.
 */
package com.weltavan.module.view.listener

import androidx.recyclerview.widget.RecyclerView

interface OnRecycleItemClickListener<T> {
    fun onItemClick(viewHolder: RecyclerView.ViewHolder?, item: T?, position: Int)
}
