package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 首页房间实体
 */
@Parcelize
data class HomeRoomEn(
    /**
     * 房间id
     */
    val id: String? = null,

    /**
     * 房间标题
     */
    val title: String? = null,

    /**
     * 房间类型 top navigation  tab showTime banner
     */
    val type: String? = null,

    /**
     * 展示类型 大图 小图
     */
    val showType: String? = null,

    /**
     *跳转地址
     */
    val navigateUrlV2: String? = null,

    /**
     *events节目列表
     */
    val items: ArrayList<HomeRoomItemEn>? = null,

    /**
     * 副标题
     */
    val subTitle: String? = null,

    /**
     * 跳转地址（navigateUrlV2 为空时使用）
     */
    val navigateUrl: String? = null,

    /**
     * 房间颜色，如 "#1A2B3C"
     */
    val colour: String? = null,
) : Parcelable {

    /**
     * Rooms compare by every field, including items, so a room must have equal items to be found
     * by HomeFloorEn.setSelectRoom.
     */
    companion object {

        const val TYPE_BANNER = "BANNER" //顶部banner

        const val TYPE_ORDER = "ORDER" //紧急订单
        const val TYPE_DISCOUNT_SHOW = "DISCOUNT_SHOW" //轮播广告
        const val TYPE_SHOW_TAG = "SHOW_TAG" //热门城市

        const val TYPE_CATEGORY = "CATEGORY" //剧目聚合
    }
}
