/*
 * Serializable titled group of cities, nested as elements of the city filter's full city list.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.CommonCityEn

import java.io.Serializable

data class ShowFilterCityGroupEn(
        /**
         * 城市开头字母
         */
        val title: String? = null,
        /**
         * 城市信息
         */
        val city: List<CommonCityEn>? = null
) : Serializable
