/*
 * Models one row of the city picker, where viewItemType picks the provider. Each builder fills
 * only the field that matches its type: titleName, spanItem or normalItem. The location row
 * carries no data.
 */
package com.weltavan.niumowang.home.site.adapter

import com.weltavan.module.api.entity.SiteCityEn

class SiteSelectItemInfo(val viewItemType: Int = TYPE_TITLE) {

    companion object {
        /**
         * These values must equal the providers' itemViewType. 0 is also the adapter's fallback
         * type.
         */
        const val TYPE_TITLE = 0
        const val TYPE_LOCATION = 1
        const val TYPE_SPAN_ITEM = 2
        const val TYPE_NORMAL_ITEM = 3

        fun buildTitle(title: String?): SiteSelectItemInfo {
            return SiteSelectItemInfo(TYPE_TITLE).also { it.titleName = title }
        }

        fun buildLocation(): SiteSelectItemInfo {
            return SiteSelectItemInfo(TYPE_LOCATION)
        }

        fun buildSpanItem(cityEn: SiteCityEn?): SiteSelectItemInfo {
            return SiteSelectItemInfo(TYPE_SPAN_ITEM).also { it.spanItem = cityEn }
        }

        fun buildNormalItem(cityEn: SiteCityEn?): SiteSelectItemInfo {
            return SiteSelectItemInfo(TYPE_NORMAL_ITEM).also { it.normalItem = cityEn }
        }
    }

    // title
    var titleName: String? = null

    // span item
    var spanItem: SiteCityEn? = null

    // normal item
    var normalItem: SiteCityEn? = null

}
