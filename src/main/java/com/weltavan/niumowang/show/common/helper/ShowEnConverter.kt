package com.weltavan.niumowang.show.common.helper

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.niumowang.app.entity.api.ShowEn

/**
 * Hands a show of the old lists (ShowEn) to the views written for ShowV2En: the fields both forms
 * hold, under ShowV2En's names. Prices and discounts stay empty (ShowEn has no PriceInfoEn).
 */
object ShowEnConverter {
    @JvmStatic
    fun toShowV2En(show: ShowEn): ShowV2En {
        return ShowV2En(
            showId = show.showOID,
            showName = show.showName,
            venueName = show.venueName,
            showType = show.showType,
            showState = show.showState,
            showStatusDisplayName = show.showStatusDisplayName,
            imgUrl = show.posterURL,
            showDate = show.showDate,
            showCity = show.showCityCompat,
            cityName = show.cityName,
            showSite = show.showSite,
            itemSortType = show.itemSortType,
            tags = show.tags,
            showStatus = show.showStatusWrap.name
        )
    }
}
