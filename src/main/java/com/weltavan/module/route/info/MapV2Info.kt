/*
 * Describes one map marker to show: a screen title, the text of a floating info card, whether its
 * navigate action is shown, and the place's name, address and coordinates. The coordinates are
 * kept as strings. Companion factories build it from an order item, an order, loose parameters or
 * a show. The two instance methods turn the stored name and coordinates into launch URIs for the
 * Gaode and Baidu map apps.
 */
package com.weltavan.module.route.info

import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.OrderItemEn
import com.weltavan.niumowang.app.entity.api.ShowEn

import java.io.Serializable

class MapV2Info(val uiTitle: String? = null,
                     val floatTitle: String? = null,
                     val floatSnippet: String? = null,
                     val floatNavigateVisible:Boolean = false,
                     val addressNickName:String? = null,
                     val address: String? = null,
                     val lng: String? = null,
                     val lat: String? = null,
): Serializable {


    /**
     * Gaode's viewMap URI uses addressNickName as the POI name and uses lat and lon directly.
     * dev=0 and style=2 are fixed values.
     */
    fun getGaodePilot() = "androidamap://viewMap?sourceApplication=摩天轮票务&poiname=${addressNickName}&lat=${lat}&lon=${lng}&dev=0&style=2"//高德地图
    /**
     * Baidu's geocoder URI passes only the address name and no coordinates. The StringBuilder just
     * returns the same string.
     */
    fun getBaiduPilot() = StringBuilder("baidumap://map/geocoder?src=摩天轮票务&address=${addressNickName}").toString()//百度地图

    companion object {
        fun getMapMarkerWithVenue(orderItemEn: OrderItemEn?): MapV2Info? {
            orderItemEn?:return null
            val floatTitle = "场馆名："+orderItemEn.venueName
            val floatSnippet = orderItemEn.venueAddress
            val lat = orderItemEn.venueLat
            val lng = orderItemEn.venueLng
            // Navigation is offered only when both coordinates are non-empty. For example, lat
            // "31.2" with lng "" gives false.
            var floatNavigateVisible = !lat.isNullOrEmpty() && !lng.isNullOrEmpty()
            return MapV2Info(uiTitle = "演出地点", floatTitle = floatTitle, floatSnippet = floatSnippet,
                    floatNavigateVisible = floatNavigateVisible,
                    addressNickName = orderItemEn.venueName, address = orderItemEn.venueAddress, lng = orderItemEn.venueLng, lat = orderItemEn.venueLat)
        }

        fun getMapMarkerWithPickTicket(orderEn: OrderEn?): MapV2Info? {
            orderEn?:return null
            // For the pick-ticket point, the address itself is used as the card title and as
            // addressNickName, and the description is used for both floatSnippet and address.
            val floatTitle = "取票点："+orderEn.pickTicketAddress
            val floatSnippet = orderEn.picketTicketDesc
            val lat = orderEn.pickTicketLat
            val lng = orderEn.pickTicketLng
            var floatNavigateVisible = !lat.isNullOrEmpty() && !lng.isNullOrEmpty()
            return MapV2Info(uiTitle = "取票地点", floatTitle = floatTitle, floatSnippet = floatSnippet,
                    floatNavigateVisible = floatNavigateVisible,
                    addressNickName = orderEn.pickTicketAddress, address = orderEn.picketTicketDesc, lng = orderEn.pickTicketLng, lat = orderEn.pickTicketLat)
        }

        // Unlike the other factories, this one never returns null. It uses the pick-ticket labels
        // even though its parameters are named after a venue.
        fun getMapMarkerWithParam(venueName: String?, venueAddress:String?, venueLat: String?, venueLng: String?): MapV2Info? {
            val floatTitle = "取票点："+venueName
            var floatNavigateVisible = !venueLat.isNullOrEmpty() && !venueLng.isNullOrEmpty()
            return MapV2Info(uiTitle = "取票地点", floatTitle = floatTitle, floatSnippet = venueAddress,
                    floatNavigateVisible = floatNavigateVisible,
                    addressNickName = venueName, address = venueAddress, lng = venueLng, lat = venueLat)
        }

        // Navigation is always marked visible here, even when the show has no coordinates.
        fun getByShowEn(showEn: ShowEn?): MapV2Info? {
            showEn ?: return null
            val venueLongitude = showEn.venueLng
            val venueLatitude = showEn.venueLat
            // Coordinates are converted with toString, so a null value stays null instead of
            // becoming text.
            val mapMarker = MapV2Info(uiTitle = showEn.venueName,
                floatTitle = showEn.venueName,
                floatSnippet = showEn.venueAddress,
                floatNavigateVisible = true,
                addressNickName = showEn.venueName,
                address = showEn.venueAddress,
                lng = venueLongitude?.toString(),
                lat = venueLatitude?.toString())
            return mapMarker
        }
    }
}
