/*
 * Multi-type list adapter with load-more support that currently registers one content provider and
 * hands the click listener straight to it. Rows choose their provider through the viewItemType
 * they carry.
 */
package com.weltavan.niumowang.order.orderlist.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.weltavan.niumowang.order.orderlist.adapter.provider.OrderContentProvider

class OrderListMultiAdapter : BaseProviderMultiAdapter<OrderListMultiItem>(), LoadMoreModule {

    private var contentProvider: OrderContentProvider? = null

    init {
        contentProvider = OrderContentProvider()
        addItemProvider(contentProvider!!)
    }

    fun setOnOrderItemClickListener(listener: OnOrderListItemClickListener?) {
        contentProvider?.setOnOrderListItemClickListener(listener)
    }

    override fun getItemType(data: List<OrderListMultiItem>, position: Int): Int {
        // An out-of-range position falls back to the content type rather than throwing, so a stale
        // index still maps to the only registered provider.
        if (position < 0 || position >= data.size) return OrderListMultiItem.TYPE_CONTENT
        return data[position].viewItemType
    }
}
