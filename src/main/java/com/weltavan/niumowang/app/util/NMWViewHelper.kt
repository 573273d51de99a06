package com.weltavan.niumowang.app.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.libview.statusbar.IStatusBarHelper
import com.weltavan.android.libview.statusbar.MtlStatusBar
import com.weltavan.module.utils.lux.LuxStatusBarHelper

/**
 * Status bar looks of the screens whose content runs up under a transparent status bar, and a
 * few view shortcuts. Styles are IStatusBarHelper.STYLE_LIGHT (17) and STYLE_DARK (18).
 */
object NMWViewHelper {

    /**
     * Makes the status bar transparent over the content and sets its font style. Returns the
     * style in effect: light where the system cannot change it.
     */
    @JvmStatic
    fun updateStatusBarFontStyleWithTopTransparent(activity: Activity?, style: Int): Int {
        activity ?: return IStatusBarHelper.STYLE_LIGHT
        LuxStatusBarHelper.translucent(activity)
        return if (MtlStatusBar.setStatusBarFontStyle(activity, style)) style else IStatusBarHelper.STYLE_LIGHT
    }

    /**
     * As [updateStatusBarFontStyleWithTopTransparent]; with fitsSystemWindows the screen's root
     * keeps clear of the status bar, otherwise the screen pads its own top views.
     */
    @JvmStatic
    fun updateStatusBarStyleWithTopTransparent(activity: Activity?, style: Int, fitsSystemWindows: Boolean) {
        activity ?: return
        updateStatusBarFontStyleWithTopTransparent(activity, style)
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fitsSystemWindows
    }

    /**
     * Tints the status bar with color at the given alpha (0 transparent to 255 opaque), for a
     * title bar that fades in while the page scrolls. The font style stays; it is returned.
     */
    @JvmStatic
    fun updateStatusBarStyleByAlpha(activity: Activity?, alpha: Int, currentStyle: Int, @ColorInt color: Int): Int {
        val window = activity?.window ?: return currentStyle
        window.statusBarColor = (alpha.coerceIn(0, 255) shl 24) or (color and 0xFFFFFF)
        return currentStyle
    }

    /** Back to the top of a list or scroll view. */
    @JvmStatic
    fun scrollTop(view: View?) {
        when (view) {
            is RecyclerView -> view.scrollToPosition(0)
            is ScrollView -> view.scrollTo(0, 0)
            is NestedScrollView -> view.scrollTo(0, 0)
            else -> view?.scrollTo(0, 0)
        }
    }

    /** A filled circle of the color ("#RRGGBB"), e.g. the seat plan's colour dot. */
    @JvmStatic
    fun createOvalShapeDrawable(color: String?): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            paint.color = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Color.WHITE
            }
        }
    }
}
