/*
 * Sends map-navigation click analytics through MFTrackUtils, each event carrying a JSONObject
 * built from MapV2Info fields. Each method wraps building and sending in a try. An Exception is
 * logged under the event name instead of reaching callers such as the map choose dialog.
 */
package com.weltavan.niumowang.other.map.helper

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import org.json.JSONObject

object MFMapTrackImpl {

    fun trackVenueNavigation(mapV2Info: MapV2Info?, markerType: String?, mapName: String?) {
        try {
            val jsonObject = JSONObject().apply {
                // JSONObject.put with a null value removes the key, so a null info or field leaves
                // that key out of the event.
                put("address", mapV2Info?.address)
                put("lng", mapV2Info?.lng)
                put("lat", mapV2Info?.lat)
                // The choose dialog passes a venue marker type here, and it passes the chosen
                // app's name as the map name.
                put("address_type", markerType)
                put("navigation_map", mapName)
            }
            MFTrackUtils.track("click_venue_navigation", jsonObject)
        } catch (e: Exception) {
            LLogUtils.e("click_venue_navigation", e)
        }
    }

    /**
     * This records only the address, unlike trackVenueNavigation, which also sends coordinates and
     * the map choice.
     */
    fun trackMapNavigation(mapV2Info: MapV2Info?) {
        try {
            val jsonObject = JSONObject().apply {
                put("address", mapV2Info?.address)
            }
            MFTrackUtils.track("click_map_navigate", jsonObject)
        } catch (e: Exception) {
            LLogUtils.e("click_map_navigate", e)
        }
    }

    fun trackCancelMapNavigate(mapV2Info: MapV2Info?) {
        try {
            val jsonObject = JSONObject().apply {
                put("address", mapV2Info?.address)
            }
            MFTrackUtils.track("cancel_map_navigate", jsonObject)
        } catch (e: Exception) {
            LLogUtils.e("cancel_map_navigate", e)
        }
    }

    private fun defaultContext(): Context = Lux.appContext
}
