/*
 * A multi-type order adapter that registers one item provider and forwards the chosen layout mode
 * and recycle events to it.
 */
package com.weltavan.niumowang.user.tabmine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.user.tabmine.adapter.provider.UserRecentOrderV1ViewBinder
import common.base.library.adapter.provider.ViewRecycledAware

class MineOrderMultiAdapter(callback: OrderCallback) : BaseProviderMultiAdapter<OrderItem>(null) {
    /**
     * The provider got the constructor argument, so reassigning this property later does not reach
     * it.
     */
    var callback: OrderCallback = callback
    private var binder: UserRecentOrderV1ViewBinder? =
        null

    init {

        addItemProvider(UserRecentOrderV1ViewBinder().also {
            binder = it
            it.setCallback(callback)
        })

    }


    override fun getItemType(data: List<OrderItem>, position: Int): Int {
        // Out-of-range positions fall back to type 0, the type of the only registered provider.
        if (position >= 0 && position < data.size) {
            return data[position].viewItemType
        }
        return 0
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only providers implementing ViewRecycledAware get the recycle event.
        val itemProvider = getItemProvider(holder.itemViewType)
        if (itemProvider is ViewRecycledAware) {
            itemProvider.onViewRecycled(holder)
        }
    }

    fun setItemView(isMoreItem: Boolean) {
        binder?.setItemView(isMoreItem)
    }
}
