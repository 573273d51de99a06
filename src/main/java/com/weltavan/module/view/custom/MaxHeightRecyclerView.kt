/*
 * Caps a RecyclerView's height with an optional layout attribute read once at construction, so the
 * list grows with its content only up to that size.
 */
package com.weltavan.module.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.app.R

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var maxHeight = -1
    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, -1)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // When capped, the parent's height spec is discarded: maxHeight 300 gives AT_MOST 300 even
        // under an EXACTLY 500 parent.
        super.onMeasure(
            widthSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightSpec
        )
    }
}
