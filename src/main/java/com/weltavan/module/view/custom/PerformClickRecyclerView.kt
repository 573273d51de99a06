package com.weltavan.module.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PerformClickRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var performView : View? = null

    fun setPerformClickView(view: View?){
        this.performView = view
    }

    /**
     * Touches never reach RecyclerView's own handling; only an up action clicks performView, and
     * true is returned only while performView is set.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if(e?.action == MotionEvent.ACTION_UP){
            performView?.performClick()
        }
        return performView != null
    }
}
