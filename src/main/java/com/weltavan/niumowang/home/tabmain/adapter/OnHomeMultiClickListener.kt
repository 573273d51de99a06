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
     * A room clicked with its index in the floor; by default handled as onRoomClicked.
     */
    fun onRoomClicked(homeItemInfo: HomeItemInfo?, item: HomeRoomEn?, roomIndex: Int) =
        onRoomClicked(homeItemInfo, item)

    /**
     * A room item clicked with its room's index in the floor; by default handled as
     * onRoomItemClicked.
     */
    fun onRoomItemClicked(homeItemInfo: HomeItemInfo?, roomItemIndex: Int?, roomItem: HomeRoomItemEn?, roomIndex: Int?) =
        onRoomItemClicked(homeItemInfo, roomItemIndex, roomItem)
    /**
     * Asks the host to reload dynamic content.
     */
    fun doRefreshDynamic()
}
