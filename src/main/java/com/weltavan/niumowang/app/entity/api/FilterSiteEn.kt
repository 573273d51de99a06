/*
 * City filter option, with isSelect kept outside data-class equality.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class FilterSiteEn (
    val cityName:String?,
    val cityId:String?
):Serializable{
    var isSelect = false
}
