/*
 * Holds one filter tag as a display name, an optional id and a type string. The companion
 * factories build each kind and fix its type, and the isFilter getters test that same string, so a
 * tag from newByFilterDay reports isFilterDAY true and the other two false.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.entity

import com.weltavan.niumowang.app.entity.api.ShowFilterType
import java.io.Serializable

/**
 * 筛选tag：标签、日期或城市
 */
class FilterTagEn(val name: String? = null, val id: String? = null, val type: String? = null) : Serializable {

    /**
     * The constant sits on the left, so a tag with a null type simply gives false.
     */
    val isFilterDAY: Boolean
        get() = FILTER_DAY == type

    val isFilterCity: Boolean
        get() = FILTER_CITY == type

    /** The price summary tag of the old show home (newByFilterPrice). */
    val isFilterTypePrice: Boolean
        get() = FILTER_PRICE == type

    companion object {

        private const val TAG = "TAG"
        private const val FILTER_DAY = "FILTER_DAY"
        private const val FILTER_CITY = "FILTER_CITY"
        private const val FILTER_PRICE = "FILTER_PRICE"

        /**
         * Only this factory sets an id, and its type TAG matches none of the three getters.
         */
        fun newByFilterType(filterType: ShowFilterType): FilterTagEn {
            return FilterTagEn(filterType.tagName, filterType.tagId, TAG)
        }

        fun newByFilterDay(dayFilterName: String?): FilterTagEn {
            return FilterTagEn(dayFilterName, type = FILTER_DAY)
        }

        fun newByFilterCity(cityFilterName: String?): FilterTagEn {
            return FilterTagEn(cityFilterName, type = FILTER_CITY)
        }

        fun newByFilterPrice(priceDesc: String?): FilterTagEn {
            return FilterTagEn(priceDesc, type = FILTER_PRICE)
        }
    }
}
