package com.weltavan.niumowang.user.settingprivacy.adapter

import android.text.SpannableStringBuilder

/**
 * 隐私设置列表项信息
 *
 * @title: [title] 标题
 * @subtitle: [subtitle] 副标题，用来解释当前设置的意义
 * @rightDesc: [rightDesc] 右侧内容
 * @needJump: [needJump] 是否需要跳转目标
 */
abstract class ISettingPrivacyInfo(val title: String, val needJump: Boolean) {
    open fun getSubtitle(): String? = null
    open fun getRightDesc(): SpannableStringBuilder? = null
    /**
     * The adapter calls this only when needJump is true. By default it does nothing.
     */
    open fun gotoTarget() {}
}
