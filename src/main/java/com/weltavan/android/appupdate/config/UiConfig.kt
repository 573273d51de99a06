package com.weltavan.android.appupdate.config

import android.app.Dialog

/**
 * 升级弹框的界面配置
 */
class UiConfig {

    /**
     * 替换默认的 UpdateDialogBottom
     */
    var customDialog: Dialog? = null
}
