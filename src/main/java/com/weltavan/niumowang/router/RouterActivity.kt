/*
 * Works as a pass-through entry screen: it logs the incoming intent, decides whether routing is
 * needed, and then finishes itself in every case. When a MainActivity instance is already tracked
 * and the URI path is empty or "/none", nothing is launched. Otherwise the extras and URI data go
 * to the "app_main" route with the loading animations.
 */
package com.weltavan.niumowang.router

import android.os.Bundle
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.R
import com.weltavan.niumowang.main.MainActivity

class RouterActivity : MFV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logIntent()

        // True means the existing main screen is left as it is and no new route is opened.
        val hasHandled: Boolean = handlePathIntent()

        LLogUtils.v("Router: hasHandled = $hasHandled")

        if (!hasHandled) {
            LLogUtils.v("Router: defaultTarget is MainActivity")

            // A missing extras bundle becomes an empty Bundle, so the route always gets a bundle.
            Router.build("app_main").with(intent.extras ?: Bundle()).anim(R.anim.loading_main_in, R.anim.loading_ui_out).let { ir ->
                intent?.apply { // intent is not null
                    if (data != null) ir.setData(data) // data is not null

                    ir.go(this@RouterActivity)
                }
            }

        }

        //必须finish掉解析完成的RouterActivity
        finish()
    }

    private fun handlePathIntent(): Boolean {
        val urlPath: String? = intent?.data?.path
        val hasMain = hasMainInBg()

        // For example, path "/none" with MainActivity alive gives true, while "/detail" gives
        // false.
        LLogUtils.v("Router: hasMain = $hasMain, urlPath = $urlPath")

        // 主界面在后台，且不需要其他跳转时，不重复初始化主页面
        return hasMain && (urlPath.isNullOrEmpty() || urlPath == "/none")
    }

    private fun logIntent() {
        // runCatching discards any exception thrown while reading the intent, so logging cannot
        // stop the routing.
        runCatching {
            val jumpUrl = if (intent != null && intent.data != null) intent.data.toString() else null

            LLogUtils.v("Router: logIntent jumpUrl = $jumpUrl")

            intent?.extras?.let { bundle ->
                bundle.keySet()?.onEach { key ->
                    LLogUtils.v("Router: logIntent bundle<$key, ${bundle[key]}>")
                }
            }
        }
    }

    private fun hasMainInBg(): Boolean {
        // Returns true at the first MainActivity found among the tracked activities.
        val activities = AppLifecycleManager.getInstance().allActivities
        if (activities.isNotEmpty()) {
            activities.forEach {
                if (it is MainActivity) {
                    return true
                }
            }
        }
        return false
    }
}
