/*
 * Converts between dp, sp and pixels using the display metrics of Lux.appContext, and reads screen
 * size, navigation bar height and a notch setting. Screen size lookups fall back to fixed values,
 * 1080 px wide or 2160 px tall, when metrics are missing or a step throws. The height adds the
 * framework navigation_bar_height dimension on Xiaomi devices whose fullscreen gesture setting is
 * on, as reported by LuxDeviceUtil.isXiaomi.
 */
package com.weltavan.module.utils.lux

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.weltavan.module.Lux

object LuxScreenUtil {

    private const val HUAWAI_DISPLAY_NOTCH_STATUS = "display_notch_status"
    private const val XIAOMI_FULLSCREEN_GESTURE = "force_fsg_nav_bar"

    /****************************************
     *               px转换                  *
     ****************************************/
    /**
     * dp 单位转换成px
     * @param dpValue dp单位的数值
     * @return 对应dp值的px值 int
     */
    fun dp2px(dpValue: Float): Int {
        // applyDimension multiplies by display density and toInt truncates, e.g. 10dp at density
        // 2.75 is 27.5 and becomes 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                Lux.appContext.resources.displayMetrics
        ).toInt()
    }

    /**
     * 转换 dp 到px 返回float类型
     * @param dp
     * @return
     */
    fun dp2px_f(dp: Float): Float {
        val appCtx = Lux.appContext ?: return dp * 3 //当Context为空时，按照3.0的缩放值来处理
        // No rounding happens here, so 10dp at density 2.75 returns 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, appCtx.resources.displayMetrics)
    }

    /**
     * sp单位转换成px
     * @param spValue sp单位的数值
     * @return sp单位的数值对应的px值 int
     */
    fun sp2px(spValue: Float): Int {
        // scaledDensity includes the user's font scale, so the result changes with the system font
        // size; the fraction is truncated.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, Lux.appContext.resources.displayMetrics).toInt()

    }

    /*
     *****************单位转换******************
     */

    /**
     * px转换成dp
     * @param pxValue px单位的数值
     * @return px单位对应的数值对应的dp值 float
     */
    fun px2dp(pxValue: Float): Float {
        // This is the inverse of dp2px_f, with no rounding: 27px at density 2.75 gives about
        // 9.82dp.
        val scale = Lux.appContext.resources.displayMetrics.density
        return pxValue / scale
    }

    /**
     * px转sp
     * @param pxValue px单位的值
     * @return px单位对应的sp单位的值 float
     */
    fun px2sp(pxValue: Float): Float {
        val scale = Lux.appContext.resources.displayMetrics.scaledDensity
        return pxValue / scale
    }


    /*
     *****************获取屏幕宽高******************
     */
    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度(px)
     */
    fun getScreenWidth(): Int {
        // This value is kept when the window service or the display lookup throws.
        var screenWidth = 1080
        try {
            val windowManager = Lux.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            screenWidth = point.x
        } catch (e: Exception) {
        }
        return screenWidth
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度(px)
     */
    fun getScreenHeight(): Int {
        try {
            var screenHeight = 0
            val dm = getDisplayMetrics()
            // Missing metrics fall back to the same 2160 px used on failure.
            if (dm == null) {
                screenHeight = 2160
            }else{
                screenHeight = dm.heightPixels
            }
            if (LuxDeviceUtil.isXiaomi() && xiaomiNavigationGestureEnabled()) {
                screenHeight += getResourceNavHeight()
            }
            return screenHeight
        } catch (e: Exception) {
            // Any exception, including one from the Xiaomi checks, gives 2160.
            return 2160
        }
    }

    /**
     * 获取屏幕参数
     *
     * @return 屏幕参数实体类
     */
    private fun getDisplayMetrics(): DisplayMetrics? {
        return Lux.appContext.getResources().getDisplayMetrics()
    }

    /**
     * 判断小米全面屏手势是否开启
     */
    private fun xiaomiNavigationGestureEnabled(): Boolean {
        // A missing key reads as 0, so the gesture counts as enabled only when the setting is
        // present and nonzero.
        val value = Settings.Global.getInt(Lux.appContext.contentResolver, XIAOMI_FULLSCREEN_GESTURE, 0)
        return value != 0
    }

    @SuppressLint("InternalInsetResource")
    private fun getResourceNavHeight(): Int {
        val resources: Resources = Lux.appContext.getResources()
        // getIdentifier returns 0 when the framework has no such dimen, and in that case the
        // method returns -1.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else -1
    }

    fun getNavMenuHeight(context: Context?): Int {
        var targetContext = context ?: Lux.appContext
        // Exceptions from the resource lookup are swallowed, which leaves 0.
        var height = 0;
        try {
            height = getNavigationBarHeight(targetContext)
        } catch (ignored: Throwable) {
        }
        return height
    }

    private fun getNavigationBarHeight(context: Context): Int {
        var navBarHeight = 0
        // Only the presence of the framework's config_showNavigationBar resource decides whether
        // the height is read; its boolean value is not checked here.
        val resourceId = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId != 0) {
            val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            navBarHeight = context.resources.getDimensionPixelSize(id)
        }
        return navBarHeight
    }

    /**
     * 全面屏是否设置了缺口区域显示
     */
    fun huaweiIsNotchSetToShowInSetting(sContext: Context?): Boolean {
        val context: Context = sContext ?: Lux.appContext
        val resolver: ContentResolver = context.contentResolver
        // A missing Settings.Secure key reads as 0, so the method returns true both when the value
        // is 0 and when the key is absent.
        val displayNotchStatus  = Settings.Secure.getInt(resolver, HUAWAI_DISPLAY_NOTCH_STATUS, 0)
        return displayNotchStatus == 0
    }

}
