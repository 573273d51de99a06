/*
 * Serializable holder for the filter options of a multi-tab show list: show-type categories, a
 * city option and a tag option, each nullable and null by default.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.niumowang.app.entity.api.ShowFilterTypeInfo

import java.io.Serializable
import java.util.ArrayList

data class ShowTabMultiFilterEn(
    val showTypeOption: ArrayList<ShowHomeCategoryEn>? = null,
    val cityOption: ShowFilterCityEn? = null,
    val tagOption: ShowFilterTypeInfo? = null
) : Serializable
