/*
 * Loads the DIN regular and bold fonts from the app assets, each once on first use, and applies
 * them to TextViews.
 */
package com.weltavan.module.utils.iconfont

import android.graphics.Typeface
import android.widget.TextView

import com.weltavan.module.Lux

object DinFontUtil {
    /**
     * If loading throws, lazy caches the null and never retries, so both setters then leave the
     * view's typeface unchanged.
     */
    val dinRegularTypeface: Typeface? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            Typeface.createFromAsset(Lux.appContext.assets, "DIN_Regular.otf")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val dinBoldTypeface: Typeface? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            Typeface.createFromAsset(Lux.appContext.assets, "DIN_Bold.otf")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setRegularFont(textView: TextView?) {
        // Also covers a null textView, which lets it be smart-cast to non-null below.
        if (textView?.context == null) {
            return
        }
        if (dinRegularTypeface != null) {
            textView.typeface = dinRegularTypeface
        }
    }

    fun setBoldFont(textView: TextView?) {
        if (textView?.context == null) {
            return
        }
        if (dinBoldTypeface != null) {
            textView.typeface = dinBoldTypeface
        }
    }

}
