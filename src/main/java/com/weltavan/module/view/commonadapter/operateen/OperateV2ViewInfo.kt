/*
 * Pairs one operation entity with optional style overrides for its text button. Any field left
 * null makes the adapter use its own default.
 */
package com.weltavan.module.view.commonadapter.operateen

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.weltavan.niumowang.app.entity.api.OperationEn

/**
 * The constructor is private, so instances come only from newInstance.
 */
class OperateV2ViewInfo private constructor(val operateV2En: OperationEn? = null) {
    companion object {
        fun newInstance(v2En: OperationEn?):OperateV2ViewInfo{
            return OperateV2ViewInfo(v2En)
        }
    }
    @DrawableRes
    var textBgRes:Int? = null

    @ColorInt
    var textColor:Int? = null
    var textSize:Float? = null
    var textPaddingTop:Int? = null
    var textPaddingBottom:Int? = null
    var textPaddingLeft:Int? = null
    var textPaddingRight:Int? = null
    /**
     * Sets the top and bottom padding to the same value in one call; the helper below does the
     * same for the left and right padding.
     */
    fun setTextPaddingVertical(vertical:Int){
        textPaddingTop = vertical
        textPaddingBottom = vertical
    }
    fun setTextPaddingHorizontal(horizontal:Int){
        textPaddingLeft = horizontal
        textPaddingRight = horizontal
    }
}
