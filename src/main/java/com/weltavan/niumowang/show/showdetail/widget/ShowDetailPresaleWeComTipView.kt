/*
 * A bubble-shaped tip with a title, an optional guide line, a close button and an add button. Its
 * touch hit-testing treats the bottom strip as content only where the arrow sits.
 * dispatchTouchEvent uses this test to refuse a gesture that starts outside the content, so the
 * touch can reach views underneath. containsTipContentAtRawPoint applies the same test to screen
 * coordinates for callers outside this view.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.niumowang.show.databinding.ShowViewDetailPresaleWecomTipBinding
import mf.common.res.R

class ShowDetailPresaleWeComTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ShowViewDetailPresaleWecomTipBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Together with clipToPadding, this lets children draw outside their bounds, for example
        // the arrow or a shadow.
        clipChildren = false
        clipToPadding = false
        // Being clickable makes the view consume touches that land on content instead of passing
        // them through.
        isClickable = true
    }

    fun setContent(title: String?, guide: String?) {
        binding.titleText.text = title.orEmpty()
        binding.descriptionText.text = guide.orEmpty()
        // An empty or null guide hides the description, so no blank line is left under the title.
        binding.descriptionText.visibility = if (guide.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setOnCloseClickListener(listener: (() -> Unit)?) {
        binding.closeButton.setOnClickListener { view ->
            Tracker.onClick(view)
            listener?.invoke()
        }
    }

    fun setOnAddClickListener(listener: (() -> Unit)?) {
        binding.addButton.setOnClickListener { view ->
            Tracker.onClick(view)
            listener?.invoke()
        }
    }

    fun containsTipContentAtRawPoint(rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Example: a screen x of 300 with the view's left edge at 250 gives a local x of 50.
        val localX = rawX - location[0]
        val localY = rawY - location[1]
        return containsTipContentAtLocalPoint(localX, localY)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN rejects the whole gesture, so later move and up events
        // are not sent here.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !containsTipContentAtLocalPoint(ev.x, ev.y)) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun containsTipContentAtLocalPoint(localX: Float, localY: Float): Boolean {
        // Points outside the view's own rectangle are never content.
        if (localX < 0f || localX > width || localY < 0f || localY > height) return false
        val triangleHeight = resources.getDimensionPixelSize(R.dimen.dp_8)
        // Example: with a height of 120 px and dp_8 resolving to 24 px, any y up to 96 counts. A y
        // of 100 counts only if x lies between the dp_17 and dp_34 sizes.
        if (localY <= height - triangleHeight) return true
        // In the bottom strip only the arrow area counts as content
        val triangleStart = resources.getDimensionPixelSize(R.dimen.dp_17)
        val triangleEnd = resources.getDimensionPixelSize(R.dimen.dp_34)
        return localX in triangleStart.toFloat()..triangleEnd.toFloat()
    }
}
