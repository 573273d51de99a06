/*
 * Lets an activity draw under the status bar and then gives the covered space back. translucent()
 * sets the window and decor flags, and setStatusBarLightMode() darkens the icons where the system
 * allows. The padding helpers push chosen views below the bar or above a bottom inset, and
 * supportKeyboard() shrinks the content while the keyboard is up.
 */
package com.weltavan.module.utils.lux

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.weltavan.module.Lux

/**
 * 沉浸式状态栏：内容延伸到状态栏下，需要的 View 再用状态栏高度做顶部留白
 */
object LuxStatusBarHelper {

    /**
     * 状态栏字体不能改成深色的系统(6.0 以下)上使用的状态栏底色
     */
    private const val DEFAULT_COLOR_BELOW_M = 0x40000000

    /**
     * 让内容绘制到状态栏下方；6.0 及以上状态栏透明，以下使用 colorBelowM
     */
    fun translucent(activity: Activity?, @ColorInt colorBelowM: Int = DEFAULT_COLOR_BELOW_M) {
        val window = activity?.window ?: return
        // The status bar color set below is only drawn when translucent status is off and the
        // window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        // OR keeps the flags already set; LAYOUT_FULLSCREEN lays content out under the status bar
        // and LAYOUT_STABLE keeps the insets steady.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Color.TRANSPARENT else colorBelowM
    }

    /**
     * 状态栏使用深色字体、图标(浅色背景)，系统不支持时返回 false
     */
    fun setStatusBarLightMode(activity: Activity?): Boolean {
        val window = activity?.window ?: return false
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        return true
    }

    /**
     * 状态栏高度(px)
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = (context ?: Lux.appContext).resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such resource, so the height is then 0.
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * View 顶部增加状态栏高度的留白(固定高度的 View 同时增加高度)
     */
    fun viewTopPaddingStatusBar(view: View?) {
        view ?: return
        val statusBarHeight = getStatusBarHeight(view.context)
        view.layoutParams?.let {
            // Only a fixed pixel height grows; MATCH_PARENT and WRAP_CONTENT are negative and keep
            // sizing themselves. A 48px bar with a 24px status bar becomes 72px, and each further
            // call adds again.
            if (it.height > 0) {
                it.height += statusBarHeight
                view.layoutParams = it
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /**
     * View 底部增加 bottom 的留白(如导航栏高度)
     */
    fun viewBottomPadding(view: View?, bottom: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + bottom)
    }

    /**
     * 沉浸式下 adjustResize 不生效：软键盘弹出时按可见区域调整内容高度
     */
    fun supportKeyboard(activity: Activity?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val child = content.getChildAt(0) ?: return
        val rect = Rect()
        var lastVisibleHeight = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            child.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom
            // requestLayout below causes another layout pass; the unchanged height stops the loop
            // here.
            if (visibleHeight == lastVisibleHeight) return@addOnGlobalLayoutListener
            lastVisibleHeight = visibleHeight
            val fullHeight = child.rootView.height
            val params = child.layoutParams
            // 可见区域少于整屏的 3/4 视为软键盘弹出
            params.height = if (fullHeight - visibleHeight > fullHeight / 4) visibleHeight else ViewGroup.LayoutParams.MATCH_PARENT
            child.requestLayout()
        }
    }
}
