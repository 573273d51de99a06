/*
 * Holds one tour show's details as nullable constructor fields, with mutable index and isDefault
 * that stay outside equals and hashCode.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class TourShowEn(val showId: String?, val showName: String?, val status: String?, val statusDisplayName: String?, val firstShowTime: String?, val navigateUrl: String?, val cityName: String?, val tagId: String?, val currentShow: Boolean?) : Serializable {
    var index = 0
    var isDefault = false
}
