/*
 * Serializable city record holding an identifier, province, display name and spelling string, all
 * optional.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class SiteCityEn(val cityOID: String? = null,
                 val province : String? = null,
                 val cityName : String? = null,
                 val spelling : String? = null) : Serializable
