/*
 * Forwards a nullable Activity unchanged to CommonForbiddenUtil.gotoSetting.
 */
package com.weltavan.module.permission

import android.app.Activity

import com.weltavan.module.permission.common.CommonForbiddenUtil

object MFForbiddenUtil {
    /**
     * 去设置页，开启目标权限
     */
    fun gotoSetting(activity: Activity?) {
        CommonForbiddenUtil.gotoSetting(activity)
    }

}
