/*
 * Builds a JSON payload for each home page analytics event and hands it to MFTrackUtils.track
 * under a fixed event name. Every builder runs inside runCatching, so a failure while filling the
 * JSON or sending it is swallowed and never reaches the caller. Two methods filter before sending.
 * displayBanner remembers which positions it has already reported and skips repeats.
 * displayElement drops exposures shorter than 1000 ms.
 */
package com.weltavan.niumowang.home.common.helper

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import org.json.JSONObject

object HomeTrackImpl {

    /**
     * 首页展示
     */
    fun displayPage(){
        // runCatching discards any exception from put or track; the same pattern repeats in every
        // method below.
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "home")
            MFTrackUtils.track("display_page", jsonObject)
        }
    }

    /**
     * 点击大房间的事件打点
     */
    fun clickHomeRoom(floorIndex: Int?, floorEn: HomeFloorEn?, selectRoom: HomeRoomEn?){
        runCatching {
            val jsonObject = JSONObject()
            // Android's JSONObject.put with a null value removes the key, so null fields are left
            // out of the payload rather than sent as null.
            jsonObject.put("floorIndex", floorIndex)
            jsonObject.put("floorTitle", floorEn?.title)
            jsonObject.put("floorType", floorEn?.type)

            // The room index comes from the floor's own selection state, not from the selectRoom
            // argument.
            jsonObject.put("roomIndex", floorEn?.getLocalSelectIndex())
            jsonObject.put("roomType", selectRoom?.type)
            jsonObject.put("roomTitle", selectRoom?.title)
            jsonObject.put("navigateUrl", selectRoom?.navigateUrlV2)
            jsonObject.put("showType_displayName", selectRoom?.showType)
            MFTrackUtils.track("click_home_room", jsonObject)
        }
    }

    /**
     * Holds every banner position already reported. Nothing in this object removes entries, so
     * each position is reported at most once for as long as the object lives.
     */
    private val bannerSetCache = LinkedHashSet<Int>()

    /**
     * 轮播Banner的展示事件打点
     */
    fun displayBanner(itemArray: MutableList<HomeRoomItemEn>?, position: Int){
        if (itemArray == null) return
        if(bannerSetCache.contains(position)) return
        // The position is recorded before the payload is built, so a send that fails inside
        // runCatching is not retried. For example, after position 2 is reported, later calls with
        // 2 return early even if the list has changed.
        bannerSetCache.add(position)
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("index", position)
            jsonObject.put("totalCount", itemArray.size)
            // If the position is outside the list, the event still goes out with only index and
            // totalCount.
            itemArray.getOrNull(position)?.let { item ->
                jsonObject.put("navigateUrl", item.navigateUrlV2)
                jsonObject.put("imgUrl", item.imgUrl)
                jsonObject.put("type", item.type)
            }
            MFTrackUtils.track("display_banner", jsonObject)
        }
    }

    /**
     * 展示的元素展示的打点
     *
     * 当曝光时间达到1秒时，上报曝光信息；
     * @param homeItemInfo
     * @param duration 曝光时长
     */
    fun displayElement(homeItemInfo: HomeItemInfo?, duration: Long) {
        // Anything under 1000 ms is dropped. The fixed 1500 passed by HomeFloorExposeImpl passes
        // this check, while 800 would not.
        if (homeItemInfo == null || duration < 1000) {
            return
        }
        runCatching {
            val jsonObject = JSONObject()
            val homeFloorEn = homeItemInfo.homeFloorEn
            val recommendShowEn = homeItemInfo.recommendShowEn
            // Floor data wins over recommendShowEn when both are set. When neither is set, the
            // event is sent with an empty payload.
            if (homeFloorEn != null) {
                jsonObject.put("title", homeFloorEn.title)
                jsonObject.put("duration", duration)
                val itemsEnList = homeFloorEn.selectRoom
                jsonObject.put("type", itemsEnList?.type)
                jsonObject.put("showType_displayName", itemsEnList?.showType)

                // Order details are added only when the selected room's type is ORDER and it has
                // items, and they are taken from the first item.
                itemsEnList?.items?.takeIf { it.isNotEmpty() && "ORDER" == itemsEnList.type }?.let {
                    val roomItemEn = it[0]
                    jsonObject.put("orderId", roomItemEn?.id)
                    jsonObject.put("status", roomItemEn?.state)
                }
            } else if (recommendShowEn != null) {
                jsonObject.put("title", recommendShowEn.showName)
                jsonObject.put("type", "SHOW_RECOMMEND")
            }
            MFTrackUtils.track("display_element", jsonObject)
        }
    }

    /**
     * 点击个别小房间上的item的打点
     */
    fun clickHomeItem(floorIndex: Int?, floorEn: HomeFloorEn?, roomItemIndex: Int?, roomItem: HomeRoomItemEn?){
        // Both the floor and the item are required; otherwise no event is sent.
        if(floorEn == null || roomItem == null) return
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("floorIndex", floorIndex)
            jsonObject.put("floorTitle", floorEn.title)
            jsonObject.put("floorType", floorEn.type)

            // Room fields describe the floor's currently selected room, not a room passed in by
            // the caller.
            val roomEn = floorEn.selectRoom
            jsonObject.put("roomIndex", floorEn.getLocalSelectIndex())
            jsonObject.put("roomType", roomEn?.type)
            jsonObject.put("roomTitle", roomEn?.title)
            jsonObject.put("showType_displayName", roomEn?.showType)

            jsonObject.put("itemIndex", roomItemIndex)
            jsonObject.put("itemTitle", roomItem.title)
            jsonObject.put("itemId", roomItem.id)
            jsonObject.put("navigateUrl", roomItem.navigateUrlV2)
            jsonObject.put("status", roomItem.state)
            jsonObject.put("showName", roomItem.showName)
            jsonObject.put("itemSortType", roomItem.itemSortType)
            MFTrackUtils.track("click_home_item", jsonObject)
        }
    }

    /**
     * 点击推荐房间中的个别演出数据
     */
    fun clickMarketingShow(recommendIndex: Int?, showEn: ShowV2En?){
        if(showEn == null) return
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("showOID", showEn.showId)
            jsonObject.put("index", recommendIndex)
            jsonObject.put("showName", showEn.showName)
            // showType supplies both its code and its display name; if it is null, both keys are
            // left out.
            jsonObject.put("showType", showEn.showType?.code)
            jsonObject.put("showType_displayName", showEn.showType?.displayName)
            jsonObject.put("itemSortType", showEn.itemSortType)
            MFTrackUtils.track("click_marketing_show", jsonObject)
        }
    }

    /**
     * 首页点击搜索
     */
    fun clickSearchShowBox(){
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "home")
            MFTrackUtils.track("click_search_show_box", jsonObject)
        }
    }

    /**
     * 首页点击切换城市
     */
    fun clickCityChange(){
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "home")
            MFTrackUtils.track("click_city_change", jsonObject)
        }
    }

    /**
     * 点击消息图标
     */
    fun clickMessage(){
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", "home")
            MFTrackUtils.track("click_message", jsonObject)
        }
    }

    fun hidePage(){
        runCatching {
            val jsonObject = JSONObject()
            jsonObject.put("page", "home")
            MFTrackUtils.track("hide_page", jsonObject)
        }
    }

    private fun defaultContext(): Context? = Lux.appContext
}
