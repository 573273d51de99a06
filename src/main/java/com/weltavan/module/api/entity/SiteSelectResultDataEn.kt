/*
 * Payload of a city selection response: hot cities plus all cities grouped under titles.
 */
package com.weltavan.module.api.entity

import java.io.Serializable
import java.util.ArrayList

data class SiteSelectResultDataEn(
        val hotCities: ArrayList<SiteCityEn>? = null,
        val allCities: ArrayList<SiteCityGroupEn>? = null
):Serializable
