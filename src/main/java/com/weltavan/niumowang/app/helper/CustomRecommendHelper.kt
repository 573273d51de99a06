/*
 * Keeps the user's custom-recommendation switch in settings through SpUtils, defaulting to on.
 * Writing the switch raises an in-memory flag that hasRecommendChanged reports once and then
 * clears. isFloorFilter uses the switch to decide whether a floor is dropped.
 */
package com.weltavan.niumowang.app.helper

import com.weltavan.niumowang.app.entity.api.FloorBean
import com.weltavan.niumowang.app.util.SpUtils

import com.weltavan.module.Lux

object CustomRecommendHelper {
    private const val KEY_RECOMMEND = "UserCustomRecommendEnable"
    /**
     * Held only in memory, so a change is not reported again after the process restarts.
     */
    private var hasRecommendChanged = false

    fun getRecommendSwitchEnable(): Boolean {
        return SpUtils.getSettingBoolean(Lux.appContext, KEY_RECOMMEND, true)
    }

    fun setRecommendSwitchEnable(enable: Boolean?) {
        // A null argument is stored as off.
        SpUtils.setSettingBoolean(Lux.appContext, KEY_RECOMMEND, enable ?: false)
        hasRecommendChanged = true
    }


    fun hasRecommendChanged(): Boolean {
        if (hasRecommendChanged) {
            hasRecommendChanged = false
            return true
        }
        return false
    }

    fun isFloorFilter(floorBean: FloorBean?): Boolean {
        if (floorBean != null && "新演推荐" == floorBean.title) {
            val enable = getRecommendSwitchEnable()
            return if (!enable) {
                // Filters only a floor with that fixed title whose first room is of type scroll,
                // and only while the switch is off. For example, switch off with rooms [scroll, …]
                // gives true, while an empty room list gives false.
                floorBean.rooms?.isNotEmpty() == true && floorBean.rooms!![0].type == "scroll"
            } else {
                false
            }
        }
        return false
    }
}
