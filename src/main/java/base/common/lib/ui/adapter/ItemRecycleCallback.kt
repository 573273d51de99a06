package base.common.lib.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An item provider of a multi-type adapter that wants to know when one of its rows is recycled
 * (the adapter forwards onViewRecycled to the row's provider when it implements this).
 */
interface ItemRecycleCallback {
    fun onViewRecycled(holder: BaseViewHolder)
}
