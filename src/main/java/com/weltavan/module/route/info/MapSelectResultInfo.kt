/*
 * Copies the fields the app needs from a map POI into a small serializable result: its title,
 * snippet and longitude/latitude.
 */
package com.weltavan.module.route.info

import com.amap.api.services.core.PoiItem

import java.io.Serializable

data class MapSelectResultInfo(val title: String? = null,
                               val snippet: String? = null,
                               val lng: Double? = null,
                               val lat: Double? = null) : Serializable {
    companion object {
        fun createByPoi(item: PoiItem?): MapSelectResultInfo? {
            // A null POI gives a null result rather than an empty one.
            if (item == null) return null
            // If the POI has no latLonPoint, a result is still returned, with lng and lat both
            // null.
            return MapSelectResultInfo(
                item.title,
                item.snippet,
                item.latLonPoint?.longitude,
                item.latLonPoint?.latitude)
        }
    }

}
