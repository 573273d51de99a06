package com.weltavan.module.third.recyclerview

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * ViewHolder回收时回调
 */
interface OnAdapterViewRecycled {
    /**
     * ViewHolder被回收时调用
     */
    fun onViewRecycled(holder: BaseViewHolder)
}
