/*
 * Registers in init a listener whose left-button click calls onBackPressed on the Activity behind
 * the view's context.
 */
package com.weltavan.module.third.titlebar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * 应用的标题栏(样式见 MFLightBarStyle)；未设置监听时，点击返回按钮回退所在的 Activity
 */
class MFTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleBar(context, attrs, defStyleAttr) {

    init {
        setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                findActivity(context)?.onBackPressed()
            }
        })
    }

    /**
     * Unwraps baseContext until an Activity appears, since the context may be a wrapper such as a
     * theme wrapper; if none is found, the click does nothing.
     */
    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
