/*
 * Renders a three-stage ticket-grab timeline: three time labels and a "now" marker sit on a
 * 1008-unit design width scaled to the screen, and a seek bar that cannot be dragged shows how far
 * the current time has advanced. The constructor inflates the layout, computes the pixel scale
 * unitX and applies the fixed label margins. setGrabGuide then fills the title, the subtitle and
 * the first two times, stores the third time as the initial deadline, and picks the bar progress
 * and marker position. The third label is written only by setGrabDeadLine, so call it after
 * setGrabGuide, passing null to show the stored deadline.
 */
package com.weltavan.niumowang.order.ensurebuygrap.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEnGuide
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDpGuideViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mf.common.res.R

@SuppressLint("ClickableViewAccessibility")
class EnsureGrabDpGuideView : FrameLayout {

    private var binding: OrderEnsureGrabDpGuideViewBinding? = null
    /**
     * Pixels per design unit: the usable width (the screen minus 40dp) divided by 1008. For
     * example, a 1080px screen at density 3 gives 960/1008 ≈ 0.952.
     */
    private var unitX = 1f

    private var deadLineTimeSelect: Long? = null                // 选择的抢票的截止时间
    private var deadLineTimeInit: Long? = null                  // 初始的抢票的截止时间

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderEnsureGrabDpGuideViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Returning true consumes every touch, so the user cannot drag the bar and progress
        // changes only in code.
        binding?.guideSeekBar?.setOnTouchListener { _, _ -> true }
        unitX = (LuxScreenUtil.getScreenWidth() - 40.dp2px_f) / 1008
        initLocation()
    }

    private fun initLocation() {
        // Design-unit offsets are multiplied by unitX, so each label keeps the same relative spot
        // on any screen width.
        setMarginStartTop(binding?.guideTimeA, 132, 15, unitX)
        setMarginStartTop(binding?.guideTimeB, 280, 72, unitX)
        setMarginStartTop(binding?.guideTimeC, 720, 24, unitX)
        setMarginBottom(binding?.guideSeekBar, 58, unitX)
    }

    /**
     * 选中的截至时间
     */
    fun setGrabDeadLine(selectDeadLine: Long?) {
        this.deadLineTimeSelect = selectDeadLine
        refreshGuideTimeC()
    }

    fun setGrabGuide(grabGuide: GrapPreOrderEnGuide?) {
        if (grabGuide == null) return
        binding?.guideTitle?.text = grabGuide.title

        val na = grabGuide.rushTimes?.getOrNull(0) ?: 0L
        binding?.guideTimeA?.text = timeMillisToMinute(na)
        val spanUtil = SpanUtils()
        val list = MFStringUtils.split(grabGuide.subTitle, arrayListOf("[firstRoundGrabTicketTime]"))
        for (i in list) {
            // If the first time is missing, the placeholder token is appended unchanged.
            if ("[firstRoundGrabTicketTime]" == i && na > 0) {
                spanUtil.append("(${TimeMillisUtils.timeMillisToMinute(na)})").setForegroundColor(res2Color(R.color.color_FF1D41))
            } else {
                spanUtil.append(i)
            }
        }
        binding?.guideSubTitle?.text = spanUtil.create()

        val nb = grabGuide.rushTimes?.getOrNull(1) ?: 0L
        binding?.guideTimeB?.text = timeMillisToMinute(nb)

        val nc = grabGuide.rushTimes?.getOrNull(2) ?: 0L
        this.deadLineTimeInit = nc

        val now = System.currentTimeMillis()

        // A deadline already passed forces the full bar. Otherwise the first missing time (zero or
        // absent) fixes the stage, and only when all three times are present is now compared
        // against them. For example, na in the past and nb still ahead gives 45.
        val progress = when {
            nc in 1 until now -> {
                100
            }
            na <= 0 -> {
                20
            }
            nb <= 0 -> {
                45
            }
            nc <= 0 -> {
                72
            }
            now < na -> {
                20
            }
            na <= now && now < nb -> {
                45
            }
            nb <= now && now < nc -> {
                72
            }
            else -> {
                100
            }
        }
        binding?.guideSeekBar?.progress = progress

        // Maps progress to the marker's x in design units. For example, 45 gives 1008*0.45-10 =
        // 443.6, and with unitX 0.952 at density 3 the next line gives 443.6*0.952-72 ≈ 350px.
        val pos = 1008 * progress / 100f - 10
        val offset = (pos * unitX - 24.dp2px).toInt()
        setMarginStart(binding?.guideTimeNow, offset)
    }

    private fun refreshGuideTimeC() {
        val t = deadLineTimeSelect
        if (t == null) {
            binding?.guideTimeC?.text = timeMillisToMinute(deadLineTimeInit)
        } else {
            binding?.guideTimeC?.text = timeMillisToMinute(t)
        }
    }

    private fun setMarginStartTop(view: View?, start: Int, top: Int, unit: Float) {
        val lp = view?.layoutParams
        if (lp is MarginLayoutParams) {
            lp.marginStart = (start * unit).toInt()
            lp.topMargin = (top * unit).toInt()
            view.layoutParams = lp
        }
    }

    private fun setMarginStart(view: View?, start: Int) {
        val lp = view?.layoutParams
        if (lp is MarginLayoutParams) {
            lp.marginStart = start
            view.layoutParams = lp
        }
    }

    private fun setMarginBottom(view: View?, bottom: Int, unit: Float) {
        val lp = view?.layoutParams
        if (lp is MarginLayoutParams) {
            lp.bottomMargin = (bottom * unit).toInt()
            view.layoutParams = lp
        }
    }

    private fun timeMillisToMinute(timeInMillis: Long?): String {
        // Missing or non-positive times show the pending text, whose leading newline matches the
        // two-line date format below.
        return if (timeInMillis == null || timeInMillis <= 0) {
            "\n      待定"
        } else {
            val date = Date()
            date.time = timeInMillis
            SimpleDateFormat("yyyy-MM-dd\nHH:mm", Locale.CHINESE).format(date)
        }
    }
}
