package common.base.library.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An item provider that wants to hear when one of its view holders is recycled; the multi-type
 * adapter forwards onViewRecycled to it.
 */
interface ViewRecycledAware {
    fun onViewRecycled(holder: BaseViewHolder)
}
