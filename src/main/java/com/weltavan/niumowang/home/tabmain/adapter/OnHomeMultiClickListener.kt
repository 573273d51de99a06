package com.weltavan.niumowang.home.tabmain.adapter

import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn

/**
 * Callbacks from floor providers to the adapter. Every argument may be null.
 */
interface OnHomeMultiClickListener {
    fun onRoomClicked(homeItemInfo: HomeItemInfo?, item: HomeRoomEn?)
    fun onRoomItemClicked(homeItemInfo: HomeItemInfo?, roomItemIndex: Int?, roomItem: HomeRoomItemEn?)
    /**
     * Asks the host to reload dynamic content.
     */
    fun doRefreshDynamic()
}
