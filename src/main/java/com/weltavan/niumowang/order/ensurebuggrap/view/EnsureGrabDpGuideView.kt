/*
 * A guide for proxy ticket grabbing that shows a title, a subtitle and three rush-time labels
 * placed by margins scaled from a 1008-unit span to the screen width. It also has a read-only seek
 * bar and a "now" marker placed to match the bar's progress. setGrabGuide fills the first two
 * labels, builds the subtitle, stores the third rush time and chooses the progress stage. The
 * third label is written only by setGrabDeadLine, which shows the deadline or, if there is none,
 * the stored third rush time. For that fallback to work, setGrabGuide must run first.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.java.StringUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.module.utils.ui.ColorUtils
import com.weltavan.module.utils.ui.ScreenUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEnGuide
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDpGuideViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 代拍抢票指南
 */
@SuppressLint("ClickableViewAccessibility")
class EnsureGrabDpGuideView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * This is the third rush time from the last setGrabGuide call, or 0 if the list has none. It
     * is used only as the fallback for the third label.
     */
    private var lastRushTime: Long? = null
    private var scale: Float = 1f
    private var grabDeadLine: Long? = null


    private var binding: OrderEnsureGrabDpGuideViewBinding? = null

    init {
        binding = OrderEnsureGrabDpGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
        // 进度条只用于展示，拦截所有触摸
        binding?.guideSeekBar?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        })

        // The scale is computed once at construction. For example, on a 1080px-wide screen at
        // density 3, (1080 - 120) / 1008 ≈ 0.952.
        scale = (ScreenUtils.getScreenWidth().toFloat() - 40.dp2px_f) / 1008
        updateGuideTimes()
    }

    private fun updateGuideTimes() {
        // Arguments are start then top: 132 × 0.952 gives a start margin of 125px, and 15 × 0.952
        // gives a top margin of 14px.
        setTopAndStartMargins(binding?.guideTimeA, 132, 15, scale)
        setTopAndStartMargins(binding?.guideTimeB, 280, 72, scale)
        setTopAndStartMargins(binding?.guideTimeC, 720, 24, scale)
        setBottomMarginScaled(binding?.guideSeekBar, 58, scale)
    }

    /**
     * A set deadline takes priority. If both values are null or not positive, the label shows the
     * placeholder.
     */
    private fun updateDeadLineText() {
        binding?.guideTimeC?.text = formatGrabTime(grabDeadLine ?: lastRushTime)
    }

    /**
     * Views whose params are not MarginLayoutParams are left untouched. Reassigning layoutParams
     * makes the view apply the new margin.
     */
    private fun setBottomMarginScaled(v: View?, bottom: Int, scale: Float) {
        val layoutParams = v?.layoutParams
        if (v != null && layoutParams is MarginLayoutParams) {
            layoutParams.bottomMargin = (bottom * scale).toInt()
            v.layoutParams = layoutParams
        }
    }

    /**
     * The value is taken as pixels, without scaling.
     */
    private fun setStartMarginPx(v: View?, start: Int) {
        val layoutParams = v?.layoutParams
        if (v != null && layoutParams is MarginLayoutParams) {
            layoutParams.marginStart = start
            v.layoutParams = layoutParams
        }
    }

    private fun setTopAndStartMargins(v: View?, start: Int, top: Int, scale: Float) {
        val layoutParams = v?.layoutParams
        if (v != null && layoutParams is MarginLayoutParams) {
            layoutParams.marginStart = (start * scale).toInt()
            layoutParams.topMargin = (top * scale).toInt()
            v.layoutParams = layoutParams
        }
    }

    /**
     * SimpleDateFormat uses the device's default time zone and puts the date and time on two
     * lines.
     */
    private fun formatGrabTime(time: Long?): String {
        if (time != null && time > 0) {
            val date = Date(time)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd\nHH:mm", Locale.CHINESE)
            return dateFormat.format(date)
        }
        // The leading newline keeps the placeholder on the second line, like the time in a
        // formatted value.
        return "\n      待定"
    }

    fun setGrabDeadLine(selectDeadLine: Long?) {
        this.grabDeadLine = selectDeadLine
        updateDeadLineText()
    }

    fun setGrabGuide(grabGuide: GrapPreOrderEnGuide?) {
        if (grabGuide == null) return

        binding?.guideTitle?.text = grabGuide.title

        // Missing entries become 0, which formatGrabTime shows as the placeholder and which the
        // progress checks below treat as not set.
        val rushTime0 = grabGuide.rushTimes?.getOrNull(0) ?: 0L
        binding?.guideTimeA?.text = formatGrabTime(rushTime0)

        val spanUtils = SpanUtils()
        // A piece equal to the token is replaced by the first rush time in minutes, in red, only
        // when that time is set. Otherwise the piece is appended as it is.
        val split = StringUtils.split(grabGuide.subTitle, arrayListOf("[firstRoundGrabTicketTime]"))
        split.forEach { string ->
            if ("[firstRoundGrabTicketTime]" == string && rushTime0 > 0) {
                spanUtils.append("(" + TimeMillisUtils.timeMillisToMinute(rushTime0) + ")")
                        .setForegroundColor(ColorUtils.res2Color(R.color.color_FF1D41))
            } else {
                spanUtils.append(string)
            }
        }
        binding?.guideSubTitle?.text = spanUtils.create()
        val rushTime1 = grabGuide.rushTimes?.getOrNull(1) ?: 0L
        binding?.guideTimeB?.text = formatGrabTime(rushTime1)
        val rushTime2 = grabGuide.rushTimes?.getOrNull(2) ?: 0L
        lastRushTime = rushTime2

        var current: Int
        val curTime = System.currentTimeMillis()

        // If the third time is set and already past, the bar is full. Otherwise, the first unset
        // time caps the stage at 20, 45 or 72, and set times are compared with now. For example,
        // with times 1000, 2000 and 3000 and now at 1500, the stage is 45.
        if (rushTime2 in 1L until curTime) {
            current = 100
        } else if (rushTime0 <= 0) {
            current = 20
        } else if (rushTime1 <= 0) {
            current = 45
        } else if (rushTime2 <= 0) {
            current = 72
        } else if (curTime < rushTime0) {
            current = 20
        } else if (rushTime0 <= curTime && curTime < rushTime1) {
            current = 45
        } else if (rushTime1 <= curTime && curTime < rushTime2) {
            current = 72
        } else {
            current = 100
        }

        binding?.guideSeekBar?.progress = current
        // The marker follows the bar position. At stage 45, a scale of 0.952 and density 3: (453.6
        // - 10) × 0.952 - 72 ≈ 350px.
        val marginPx = (current * 1008 / 100f - 10) * scale - 24.dp2px
        setStartMarginPx(binding?.guideTimeNow, marginPx.toInt())
    }
}
