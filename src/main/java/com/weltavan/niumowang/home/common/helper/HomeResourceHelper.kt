/*
 * Filters home floor data for resource display: rooms keeps up to two HOME_RESOURCE rooms that
 * have at least one item image, items keeps up to two items with an image, and the other helpers
 * pick a navigation URL or parse a colour.
 */
package com.weltavan.niumowang.home.common.helper

import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn

object HomeResourceHelper {

    private val externalUrlPrefixes = listOf(
        "alipays://platformapi/startapp",
        "https://render.alipay.com"
    )

    fun shouldOpenExternally(navigateUrl: String?): Boolean =
        navigateUrl != null && externalUrlPrefixes.any { prefix ->
            navigateUrl.startsWith(prefix)
        }

    fun isResourceFloor(floor: HomeFloorEn): Boolean {
        if (floor.type != "NO_TITLE") return false
        // Unlike rooms, this check ignores whether any item has an image.
        return floor.rooms.orEmpty().any { room -> room.type == "HOME_RESOURCE" }
    }

    fun rooms(floor: HomeFloorEn?): List<IndexedValue<HomeRoomEn>> =
        floor?.rooms.orEmpty()
            .withIndex()
            .filter { (_, room) -> room.type == "HOME_RESOURCE" && items(room).isNotEmpty() }
            .take(2)

    fun items(room: HomeRoomEn): List<IndexedValue<HomeRoomItemEn>> =
        room.items.orEmpty()
            .withIndex()
            .filter { (_, item) -> !item.imgUrl.isNullOrBlank() }
            .take(2)

    fun roomNavigateUrl(room: HomeRoomEn?): String? =
        room?.navigateUrlV2?.takeIf { info -> info.isNotBlank() } ?: room?.navigateUrl

    fun itemNavigateUrl(item: HomeRoomItemEn?): String? =
        item?.navigateUrlV2?.takeIf { info -> info.isNotBlank() } ?: item?.navigateUrl

    fun roomColor(room: HomeRoomEn?): Int? {
        val colorText = room?.colour?.trim()?.removePrefix("#") ?: return null
        if (colorText.length != 6 || colorText.any { it.digitToIntOrNull(16) == null }) {
            return null
        }
        // This forces full alpha, so "#1A2B3C" gives 0xFF1A2B3C, while three- or eight-digit
        // colours return null.
        return (0xFF000000L or colorText.toLong(16)).toInt()
    }
}
