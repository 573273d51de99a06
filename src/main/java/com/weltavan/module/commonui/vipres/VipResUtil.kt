/*
 * Maps a VIP level to a text color and to a check-box drawable; both functions keep no state and
 * accept a null level.
 */
package com.weltavan.module.commonui.vipres

import com.weltavan.module.api.apiconst.VipLevelEnum
import com.weltavan.module.ktx.safeColor
import com.weltavan.niumowang.app.R

object VipResUtil {

    /**
     * SILVER and DIAMOND share one color string; any other level, or null, gives null.
     */
    fun vip2TextColor(vipEnum: VipLevelEnum?): Int? {
        return when (vipEnum) {
            VipLevelEnum.SILVER -> "#3750A4".safeColor()
            VipLevelEnum.GOLD -> "#93642E".safeColor()
            VipLevelEnum.DIAMOND -> "#3750A4".safeColor()
            else -> null
        }
    }

    /**
     * Chooses by selection first, then level, then clickability; e.g. (SILVER, canClick=false,
     * isSelected=true) takes the non-gold branch and returns app_mine_vip_check_must_diamond.
     */
    fun vip2CheckedIcon(vipEnum: VipLevelEnum?, canClick: Boolean, isSelected: Boolean): Int {
        // When unselected, the level is ignored and only canClick matters.
        if (!isSelected) {
            //未选中
            return if (canClick) {
                R.drawable.app_mine_vip_check_false
            } else {
                R.drawable.app_mine_vip_check_disable
            }
        }

        return if (vipEnum == VipLevelEnum.GOLD) {
            if (canClick) {
                R.drawable.app_mine_vip_check_true_gold
            } else {
                R.drawable.app_mine_vip_check_must_gold
            }
        } else {
            if (canClick) {
                R.drawable.app_mine_vip_check_true_diamond
            } else {
                R.drawable.app_mine_vip_check_must_diamond
            }
        }
    }
}
