/*
 * Reports each home floor once per page visit. When a floor is attached, it is looked up by
 * itemIndex. The first attach of an index sends a display event with a fixed 1500 ms duration, and
 * later attaches only replace the stored item. recordPageExit clears the map, so the next visit
 * reports the floors again.
 */
package com.weltavan.niumowang.home.common.helper

import android.util.ArrayMap
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo

object HomeFloorExposeImpl {
    private val floorMap = ArrayMap<Int, HomeItemInfo>()

    fun recordFloorAttach(homeItemInfo: HomeItemInfo?) {
        if(homeItemInfo == null){
            return
        }
        val index = homeItemInfo.itemIndex?:return
        if(floorMap[index] == null){
            HomeTrackImpl.displayElement(homeItemInfo, 1500)
        }
        floorMap[index] = homeItemInfo
    }

    fun recordFloorDetached(homeItemInfo: HomeItemInfo?) {

    }

    fun recordPageExit() {
        floorMap.clear()

    }
}
