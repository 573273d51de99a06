/*
 * Holds options for one image pick: how many images the album may return, whether UCrop cropping
 * is on, which dialog style to show, and the UCrop options to crop with.
 */
package com.weltavan.module.utils.imageselect.impl

import androidx.core.content.ContextCompat

import com.weltavan.module.Lux
import com.yalantis.ucrop.UCrop

class ImageSelectParam {
    private var albumMaxSelectSize: Int? = null
    private var cacheOptions: UCrop.Options? = null
    var enableUCrop: Boolean? = false
    var dialogCase: Int? = null
    fun setMaxSelectSize(selectSize: Int?): ImageSelectParam {
        albumMaxSelectSize = selectSize;
        return this
    }

    /**
     * Falls back to 1 when the value is unset, zero or negative. For example, setMaxSelectSize(0)
     * or null gives 1, and 9 gives 9.
     */
    val maxSelectSize: Int
        get() = if (albumMaxSelectSize != null && (albumMaxSelectSize ?: 0) > 0) albumMaxSelectSize ?: 1 else 1

    /**
     * Built from defaultOption on the first read and then cached, so later reads return the same
     * Options object and any changes made to it are kept.
     */
    val cropOption: UCrop.Options
        get() {
            val options = cacheOptions ?: defaultOption
            cacheOptions = options
            return options
        }


    private val defaultOption: UCrop.Options
        get() {
            val options = UCrop.Options()
            //裁剪时允许的手势
            options.setAllowedGestures(3, 3, 3)
            //隐藏底部工具
            options.setHideBottomControls(true)
            //设置标题栏控件颜色
            options.setToolbarWidgetColor(ContextCompat.getColor(Lux.appContext, android.R.color.transparent))
            //是否固定宽高比
            options.setFreeStyleCropEnabled(false)
            return options
        }

        companion object {
            const val DIALOG_CASE_CUSTOM_BOTTOM = 0x01
        }
}
