/*
 * Serializable bundle of inputs for an audience-selection screen; fromSource takes one of the
 * companion codes and decides whether selection is shown.
 */
package com.weltavan.module.route.info

import com.weltavan.module.api.entity.CommonAudienceEn
import java.io.Serializable

class AudienceInitInfo(
    val fromSource: Int = FROM_HOME_SETTING,//入口来源 0：我的场次设置页（不用选人），1：选座下单页（人数和已选人（场次价格不同，人数不同），抢票下单，观演人补充页（人数））
    val selectTargetAudienceNum: Int = 0,//需要选取的观演人数量
    val selectForcePhone: Boolean = false,
    val selectedAudienceList: List<CommonAudienceEn>? = null,
    val sessionId: String? = null,//场次ID，用于提交保存观演人
) : Serializable {

    /**
     * Only FROM_HOME_SETTING hides selection; codes 1 to 3, or any other value, show it.
     */
    val isShowSelect: Boolean
        get() = fromSource != FROM_HOME_SETTING

    companion object {
        const val FROM_HOME_SETTING = 0
        const val FROM_BUY_TICKET = 1
        const val FROM_BUY_GRAB_TICKET = 2
        const val FROM_AUDIENCE_SUPPLEMENT = 3
    }
}
