/*
 * Response envelope carrying a status code, a comments string and the city selection payload.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class SiteSelectResultEn(val statusCode : Int? =null,
                              val comments : String? =null,
                              val result : SiteSelectResultDataEn? = null):Serializable
