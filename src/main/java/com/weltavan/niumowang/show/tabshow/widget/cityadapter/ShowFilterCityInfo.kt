/*
 * Describes one row of the city picker. viewItemType picks its layout, and the matching factory
 * fills in only the fields that type uses. spanSize is 4 for the top row and 1 for the rest.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter

import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowFilterCityEn

class ShowFilterCityInfo(val viewItemType: Int = CITY_TOP, val spanSize: Int = 1) {

    companion object {

        /**
         * These values must match the view types the adapter checks, where 1 is the only type that
         * does not span the full row.
         */
        const val CITY_TOP = 0

        const val CITY_HOT_ITEM = 1

        const val CITY_NORMAL_TITLE = 2

        const val CITY_NORMAL_ITEM = 3

        fun buildCityInfoWhenTop(
            cityEn: ShowFilterCityEn?
        ): ShowFilterCityInfo? {
            // With no location city and no hot list, and also when cityEn is null, no top row is
            // built and the caller gets null.
            if (cityEn?.locationCity == null && cityEn?.hotTopCity.isNullOrEmpty()) {
                return null
            }
            return ShowFilterCityInfo(viewItemType = CITY_TOP, spanSize = 4).apply {
                locationCity = cityEn?.locationCity
                hotTopCity = cityEn?.hotTopCity
            }
        }

        fun buildCityInfoWhenHotItem(
            cityEn: CommonCityEn?,
        ): ShowFilterCityInfo {
            return ShowFilterCityInfo(viewItemType = CITY_HOT_ITEM).apply {
                hotItemCity = cityEn
            }
        }

        fun buildCityInfoWhenNormalTitle(title: String?): ShowFilterCityInfo {
            return ShowFilterCityInfo(viewItemType = CITY_NORMAL_TITLE).apply {
                normalTitle = title
            }
        }

        fun buildCityInfoWhenNormalItem(item: CommonCityEn?): ShowFilterCityInfo {
            return ShowFilterCityInfo(viewItemType = CITY_NORMAL_ITEM).apply {
                normalItem = item
            }
        }

    }

    var locationCity: CommonCityEn? = null

    var hotTopCity: List<CommonCityEn>? = null

    var hotItemCity: CommonCityEn? = null

    var normalTitle: String? = null

    var normalItem: CommonCityEn? = null

}
