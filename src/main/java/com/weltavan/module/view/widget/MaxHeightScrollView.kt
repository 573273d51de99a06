package com.weltavan.module.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    /**
     * Any value of 0 or less means no limit; passing null resets it to -1.
     */
    private var maxHeight = -1
    fun setMaxHeight(maxHeight: Int?) {
        this.maxHeight = maxHeight ?: -1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeightS = heightMeasureSpec
        if (maxHeight > 0) {
            // Height is capped at maxHeight, so the view wraps shorter content and never
            // grows past this height.
            maxHeightS = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, maxHeightS)
    }
}
