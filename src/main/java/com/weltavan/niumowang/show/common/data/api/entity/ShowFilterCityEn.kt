/*
 * Serializable city filter data grouping location, hot and full city lists; lookup by id searches
 * only the grouped full list.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.CommonCityEn

import java.io.Serializable

/**
 * 开演城市筛选
 */
data class ShowFilterCityEn(
        /**
         * 定位城市
         */
        val locationCity: CommonCityEn? = null,
        /**
         * 热门城市
         */
        val hotTopCity: List<CommonCityEn>? = null,
        /**
         * 更多热门城市
         */
        val hotAllCity: List<CommonCityEn>? = null,
        /**
         * 全部城市
         */
        val allCity: List<ShowFilterCityGroupEn>? = null
) : Serializable {

    /**
     * Linear scan over each group in order, returning the first city whose cityId equals the
     * argument; a null or empty id, null groups or no match give null.
     */
    fun findCommonCityEnByCityId(cityId: String?): CommonCityEn? {
        if(cityId.isNullOrEmpty()) return null
        allCity?.let {
            for(cityGroupEn in it) {
                cityGroupEn.city?.let {
                    for(cityEn in it) {
                        if(cityEn.cityId == cityId) {
                            return cityEn
                        }
                    }
                }
            }
        }
        return null
    }

}
