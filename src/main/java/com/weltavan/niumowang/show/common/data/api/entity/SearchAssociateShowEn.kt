/*
 * Serializable search-suggestion entry with show details, tagged by hintType; every field is
 * nullable and defaults to null, so any missing value reads as null.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.niumowang.app.entity.api.PriceInfoEn
import java.io.Serializable

data class SearchAssociateShowEn(
    val hintType: String? = null,//hint 内部类型
    val hintTypeName: String? = null,//hint 内部类型对应 名称
    val id: String? = null,//演出 id
    val name: String? = null,//演出名称
    val venueName: String? = null,//场所
    val showDate: String? = null,//演出日期
    val showStatus: String? = null,//演出状态
    val showStatusDisplayName: String? = null,//演出状态文案
    val showCity: String? = null,//城市
    val priceInfo: PriceInfoEn? = null
) : Serializable {
    /**
     * These values are meant to be compared with hintType; they are plain strings, so an unknown
     * type matches none of them.
     */
    companion object {
        //内部 hint 类型
        const val SHOW = "SHOW"
        const val TAG = "TAG"
        const val CITY = "CITY"
        const val VENUE_NAME = "VENUE_NAME"
        const val SHOW_TYPE = "SHOW_TYPE"
        const val STAR_TOUR = "STAR_TOUR"
    }
}
